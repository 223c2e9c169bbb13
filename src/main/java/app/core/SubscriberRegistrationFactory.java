/*
 * Turns each subscriber from the injected provider into a Registration bound to
 * CallbackExecutors.DEFAULT. create is a static shorthand for the constructor, and get does this
 * work each time it is called.
 */
package app.core;

import app.core.MessageBus.Subscriber;

public final class SubscriberRegistrationFactory implements Factory {

    public final Module module;

    public final Provider<Subscriber> subscriberProvider;


    public SubscriberRegistrationFactory(Module module, Provider<Subscriber> subscriberProvider) {
        this.module = module;
        this.subscriberProvider = subscriberProvider;
    }

    public static SubscriberRegistrationFactory create(Module module, Provider<Subscriber> subscriberProvider) {
        return new SubscriberRegistrationFactory(module, subscriberProvider);
    }

    @Override
    public final Object get() {

        Subscriber subscriber = subscriberProvider.get();

        // get builds a new Registration on every call, so two calls give distinct objects even
        // when the provider returns the same subscriber.
        Registration registration = new Registration<>(subscriber, CallbackExecutors.DEFAULT);

        Preconditions.checkNotNull(registration, "Cannot return null from a non-@Nullable @Provides method");
        return registration;
    }
}
