package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The Application starts from the manifest: MainActivity2 on BaseApplication. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void startsFromManifestWithItsComponentsAndModules() {
        MainActivity2 app = (MainActivity2) RuntimeEnvironment.getApplication();
        assertTrue(app.isInitialized());
        assertSame(app, BaseApplication.getInstance());
        assertEquals(Arrays.asList("amxlk", "user_make_l", "bmll", "video_download", "m3u8_download"),
                new ArrayList<>(app.getStore().getAll().keySet()));
        assertTrue(app.getAmxPlugin() instanceof AdManagerHandler);
        assertNotNull(app.getUserMakePlugin());
        assertNotNull(app.getBmllPlugin());
        // One shared instance per class, and the nested YComponent -> PPComponent -> OOComponent chain.
        ComponentFactory factory = app.components;
        assertSame(factory.getYComponent().pp, factory.getPPComponent());
        assertSame(factory.getPPComponent().oo.qq, factory.getQQComponent());
        assertSame(app.getAppConfig(), factory.getConfig());
        assertNotNull(app.getPageState());
        assertNotNull(app.getSearchIndex());
    }
}
