// Stand-in for the EJS runtime (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.utils;

/**
 * The translation tool, which this program does not use: only made.
 */
public class TranslatorUtil {
}
