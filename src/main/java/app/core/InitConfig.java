package app.core;

/** What an initializer sets up. */
public class InitConfig {
}
