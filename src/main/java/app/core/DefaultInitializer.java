/*
 * Final Initializer for InitConfig that declares no members of its own.
 */
package app.core;

public final class DefaultInitializer implements Initializer<InitConfig> {
}
