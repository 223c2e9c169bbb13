package app.core;

/** The instance SingletonHolder keeps. */
public class HeldInstance {
}
