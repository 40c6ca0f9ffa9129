/*
 * Checks, ignoring case, whether a string begins with an http or https scheme.
 */
package com.norlalix.util;

public class UrlUtil {

  public static boolean isHttpUrl(String url) {
    // A null url throws NullPointerException here.
    String lowercaseUrl = url.toLowerCase();
    String[] prefixes = { "http://", "https://"};
    for (int i = 0; i < prefixes.length; i++) {
      if (lowercaseUrl.startsWith(prefixes[i])) {
        return true;
      }
    }

    return false;
  }
}
