/*
 * Tests an input against a list of regexes, or against a MatchRule's list, and returns true on the
 * first full match.
 */
package app.core;

import java.util.List;
import java.util.regex.Pattern;

public class PatternMatcher {

  public static boolean matches(String input, MatchRule rule) {
    return matches(rule.getPatterns(), input);
  }

  public static boolean matches(List<String> patterns, String input) {
    if (patterns == null || patterns.isEmpty()) {
      return false;
    }
    for (String pattern : patterns) {
      // The match must cover the whole string: "a.*" matches "abc", but "b" does not.
      if (Pattern.compile(pattern).matcher(input).matches()) {
        return true;
      }
    }
    return false;
  }
}
