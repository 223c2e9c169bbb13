/*
 * Declares two boolean state queries, isOn and isReady, for implementers to answer.
 */
package app.core;

public interface ConfigFlags {

    boolean isOn();

    boolean isReady();
}
