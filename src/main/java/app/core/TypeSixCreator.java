package app.core;

/** An ad row of the home list, shown as TypeTwoCreator shows it. */
public class TypeSixCreator extends TypeTwoCreator {
}
