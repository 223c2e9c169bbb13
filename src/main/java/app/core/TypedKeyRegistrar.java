/*
 * Declares an Initializer over PrimitiveRegistry and adds no members of its own.
 */
package app.core;

public final class TypedKeyRegistrar implements Initializer<PrimitiveRegistry> {
}
