package app.core;

/** ActivityClasses under the name some callers use. */
public class ActivityRoutes extends ActivityClasses {
}
