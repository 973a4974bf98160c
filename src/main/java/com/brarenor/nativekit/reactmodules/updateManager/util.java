/*
 * Checks whether a whole string has a URI shape: word characters, a colon, up to two slashes, then
 * non-whitespace.
 */
package com.brarenor.nativekit.reactmodules.updateManager;

import java.util.regex.Pattern;

public class util {

    //Function to check if valid URI
    static public boolean isValidURI(String URIToCheck) {
        try {
            Pattern URIPattern = Pattern.compile(
                    "\\w+:(\\/?\\/?)[^\\s]+"
            );

            return URIPattern
                    .matcher(URIToCheck)
                    .matches();
        } catch (RuntimeException error) {
            return false;
        }
    }
}
