/*
 * Filters chat text with static, shared regex lists and records what happened as bits in a
 * FilterResult. filter checks detectPatterns for any case-insensitive match, masks the text with
 * maskPatterns, then runs replacePatterns over the masked text and stamps the result with
 * minVersion. A result already at minVersion or newer is returned as is, so raising minVersion
 * forces refiltering. Null pattern lists are skipped.
 */
package app.chat.filter;

import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFilter {
    public static int minVersion = 0;
    public static List<String> detectPatterns;
    public static List<String> replacePatterns;
    public static List<String> maskPatterns;
    public static Random random = new Random();
    /**
     * Chance out of 100 that a match sets bit 0: nextInt(100) gives 0 to 99, so 0 never sets it
     * and 100 always does.
     */
    public static int randomPercent;

    public static String maskMatches(List<String> patterns, String source) {
        String modified = source;
        if (patterns != null) {
            for (String pattern: patterns) {
                try {
                    // Each match becomes group 1, three asterisks, then group 3; for example
                    // (a)(b+)(c) turns abbc into a***c. A bad regex, or one that matches without
                    // having a group 3, throws, and that pattern is skipped. The second pass runs
                    // on the first pass's output.
                    modified = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(modified).replaceAll("$1***$3");
                    modified = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(modified).replaceAll("$1***$3");

                } catch (Exception ignored) {
                }
            }
        }
        return modified;
    }

    public static FilterResult filter(String source, FilterResult currentResult) {
        FilterResult result;
        // Refilter when there is no prior result or it predates minVersion.
        if (currentResult == null || currentResult.versionCode < minVersion) {
            System.currentTimeMillis();
            String modified;
            boolean matched = false;
            result = new FilterResult();
            if (detectPatterns != null) {
                for (String pattern: detectPatterns) {
                    try {
                        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
                        Matcher matcher = p.matcher(source);
                        if (matcher.find()) {
                            matched = true;
                            break;
                        }
                    } catch (Exception ignored) {
                    }

                }

            }


            if (matched) {
                result.setFlag(true, 1);

                // Bit 0 is set for a random share of matches, given in percent
                boolean blocked = random.nextInt(100) < randomPercent;
                result.setFlag(blocked, 0);
            }

            modified = maskMatches(maskPatterns, source);

            if (!source.equals(modified)) {
                // The mask patterns changed the text
                result.setFlag(true, 2);
            }

            // Bit 3 is compared against the masked text, so it marks only changes made by the
            // replace patterns.
            source = modified;


            modified = maskMatches(replacePatterns, modified);

            if (!source.equals(modified)) {
                // The replace patterns changed the masked text
                result.setFlag(true, 3);
            }


            result.result = modified;
            result.versionCode = minVersion;
            System.currentTimeMillis();
        } else {
            result = currentResult;
        }
        return result;
    }

}
