package app.core;

import com.vividapplab.browser.plus.R;

/** The string resources that name PrefsStore's files and keys. */
public final class PrefResources {
    /**
     * These are resource ids, not strings; read each with getString before using it as a name.
     */
    public static final int mob_sh_main = R.string.mob_sh_main;
    public static final int mob_sh_tt = R.string.mob_sh_tt;
    public static final int mob_sh_uid = R.string.mob_sh_uid;
    public static final int mob_old_sh_main = R.string.mob_old_sh_main;
    public static final int mob_old_uid_key = R.string.mob_old_uid_key;
}
