// Stand-in for the result object the Play services ResultCallback binder interface delivers; no
// member of it is called in the tree.
package app.core;

public class CallbackResult {
}
