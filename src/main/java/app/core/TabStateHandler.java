/*
 * Handles a result message whose payload is a HashMap from integer state to a list of
 * DownloadGroupItem. Items in state 5 are moved into the state-6 list. The whole map is then
 * passed to the download list's update.
 */
package app.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TabStateHandler extends BaseHandler {
    public MainActivity2 main;

    public TabStateHandler(BaseApplication baseApplication, RequestResultListener listener) {
        super(baseApplication, listener);
        this.main = (MainActivity2) baseApplication;
    }

    @Override
    public void onMessage(ResultMessage resultMessage) {
        DownloadList tabStore = this.main.getDownloadList();
        // The payload must be a HashMap, or this cast throws. Keys are looked up as boxed
        // Integers, such as 5 and 6.
        HashMap groups = (HashMap) resultMessage.getPayload();
        List list = (List) groups.get(5);
        // Items in state 5 are switched to state 6 and moved into the state-6 list.
        if (list != null && list.size() > 0) {
            // If state 5 has items, the state-6 list must exist, or addAll throws a
            // NullPointerException.
            Iterator it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    ((DownloadGroupItem) it.next()).setState(6);
                } else {
                    ((List) groups.get(6)).addAll((Collection) groups.get(5));
                    ((List) groups.get(5)).clear();
                    break;
                }
            }
        }
        // Runs on every message, even when state 5 is absent or empty.
        tabStore.update(groups);
    }
}
