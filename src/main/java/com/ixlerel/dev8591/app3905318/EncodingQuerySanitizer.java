package com.ixlerel.dev8591.app3905318;

import android.net.Uri;
import android.net.UrlQuerySanitizer;

import java.util.StringTokenizer;

/**
 * Query sanitizer whose key and value handling depends on the flag bits kept by the constructor;
 * with the no-argument constructor the flags stay zero and no flag-driven step runs.
 */
public final class EncodingQuerySanitizer extends UrlQuerySanitizer {

    private int flags;

    public EncodingQuerySanitizer() {
    }

    public EncodingQuerySanitizer(final int flags) {
        // Keep only the encoding flags this sanitizer understands
        this.flags = flags & 0x101b;
    }

    /**
     * Encode the parameters in the list returned by {@link #getParameterList}
     * as a URL query string.
     *
     * @param sq The sanitizer whose {@link ParameterValuePair} list is encoded.
     * @param queryLength This value is used to allocate the internal
     * {@link StringBuilder}.
     * @param encodingFlags The encoding flags used to re-encode the string.
     * @return A query string containing the parameters of the sanitizer.
     * This query string may be appended to a path.
     */
    public static String encodeParameters(final UrlQuerySanitizer sq, final int queryLength,
        final int encodingFlags) {
        // queryLength only sizes the builder's initial capacity; the result may be longer or
        // shorter.
        final StringBuilder result = new StringBuilder(queryLength);

        for (ParameterValuePair parameterValuePair : sq.getParameterList()) {
            // A separator goes before every pair except the first, so an empty list yields an
            // empty string.
            if (result.length() > 0) {
                result.append("&");
            }
            final String escapedKey = Uri.encode(parameterValuePair.mParameter, null);
            result.append(IntentFactory.reencode(escapedKey, encodingFlags));
            // Parameters without '=' carry a placeholder value and are written without one
            if (!"EmPtYeMpTyEmPtY".equals(parameterValuePair.mValue)) {
                final String escapedValue =
                    Uri.encode(parameterValuePair.mValue, ",");
                result.append("=" + IntentFactory.reencode(escapedValue, encodingFlags));
            }
        }

        return result.toString();
    }

    @Override
    public final String unescape(final String value) {
        // Both keys and values pass through this override, so the decoding parseEntry sees is
        // IntentFactory.decode, not the base class unescape.
        return IntentFactory.decode(value);
    }

    /**
     * With flag 4096 the text goes through IntentFactory.preEncode before unescape; otherwise it
     * is passed on unchanged.
     */
    private String encodeValue(String value) {
        return hasFlag(4096)
            ? IntentFactory.preEncode(value) : value;
    }

    private boolean hasFlag(final int flag) {
        return (this.flags & flag) != 0;
    }

    @Override
    protected final void parseEntry(String parameter, String value) {
        String cleanParameter;

        boolean parameterHasBadEscapeSequence = false;

        // Flag 8 turns off this early escape repair for keys; parseEntry then filters the key
        // after it is decoded.
        if (hasFlag(1) &&
            !hasFlag(8)) {
            //
            // Test for a bad parameter.
            // No need to report an error if it is an empty string.
            //
            final int length = parameter.length();
            cleanParameter = IntentFactory.fixEscapes(parameter);
            // A non-empty key that fixEscapes reduces to nothing is dropped with no error; an
            // empty key still goes on.
            parameterHasBadEscapeSequence = cleanParameter.length() == 0 && length != 0;
        } else {
            cleanParameter = parameter;
        }

        if(!parameterHasBadEscapeSequence) {
            String cleanValue = value;
            // Likewise flag 16 turns off escape repair for values in favour of filtering after
            // decoding.
            if (hasFlag(2) &&
                !hasFlag(16)) {
                cleanValue = IntentFactory.fixEscapes(cleanValue);
            }
            //
            // Test for a parameter that unescapes to nothing.
            // No need to report an error if it is an empty string.
            //
            final int length2 = cleanParameter.length();
            // The key is decoded before the value so its sanitizer can be looked up first.
            String unescapedParameter = unescape(encodeValue(cleanParameter));
            boolean unescapedParameterIsBad = unescapedParameter.length() == 0 && length2 != 0;
            if (!unescapedParameterIsBad) {
                //
                // Find the sanitizer first, don't waste time unescaping the value
                // if we aren't going to use it.
                //
                final ValueSanitizer sanitizer = getEffectiveValueSanitizer(unescapedParameter);
                // Keys with no effective sanitizer are skipped, and their value is never decoded.
                if (sanitizer == null) {
                    return;
                }

                String unescapedValue = unescape(encodeValue(cleanValue));

                // Filtering may empty a non-empty key, so the emptiness test is repeated against
                // the original length.
                if (hasFlag(8)) {
                    unescapedParameter = IntentFactory.filterDecoded(unescapedParameter);
                    unescapedParameterIsBad = unescapedParameter.length() == 0 && length2 != 0;
                }
                if (!unescapedParameterIsBad) {

                    if (hasFlag(16)) {
                        unescapedValue = IntentFactory.filterDecoded(unescapedValue);
                    }

                    // Only keys that survived every check are added, each with its sanitized
                    // value.
                    addSanitizedEntry(unescapedParameter, sanitizer.sanitize(unescapedValue));
                }
            }
        }
    }

    @Override
    public final void parseQuery(String query) {
        // Entries from any earlier parse are removed first, so each call holds only this query's
        // pairs.
        clear();

        // Split by '&'
        StringTokenizer tokenizer = new StringTokenizer(query, "&");

        // The tokenizer merges runs of '&', so "a&&b" gives two pairs and no empty token.
        while (tokenizer.hasMoreElements()) {
            String attributeValuePair = tokenizer.nextToken();
            // If it is not empty then parse it.  Ignore empty case
            if (attributeValuePair.length() > 0) {
                // Parse the entry - don't check length return result.
                // Note that if attributeValuePair is missing an '=',
                // the entire attributeValuePair becomes a parameter name
                // with a placeholder value.
                final int location = attributeValuePair.indexOf('=');
                // Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c".
                if (location < 0) {
                    parseEntry(attributeValuePair, "EmPtYeMpTyEmPtY");
                } else {
                    parseEntry(attributeValuePair.substring(0, location),
                        attributeValuePair.substring(location+1));
                }
            }
        }
    }
}
