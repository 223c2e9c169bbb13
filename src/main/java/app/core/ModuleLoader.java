/*
 * A DynamiteModule version policy that prefers the remote module. The remote version is queried
 * first, and the local version is queried only when no remote one is found.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleLoader implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(
            Context context, String moduleId, DynamiteModule.VersionPolicy.IVersions versions)
            throws DynamiteModule.LoadingException {

        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();

        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);

        if (result.remoteVersion != 0) {
            // A remote module exists, use it.
            result.selection = 1;
        } else {
            // Reached only when the remote version is 0; if the local version is also 0, selection
            // keeps its initial value and both versions stay recorded as 0.
            result.localVersion = versions.getLocalVersion(context, moduleId);
            // Otherwise, if available, use the local module.
            if (result.localVersion != 0) {
                result.selection = -1;
            }
        }

        return result;
    }
}
