package app.core;

/** Base of the Application's configuration store (its fourth type parameter, ConfigStore). */
public abstract class BaseModel {
}
