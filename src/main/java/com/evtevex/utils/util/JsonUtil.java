/*
 * Pretty-prints JSON text by scanning it one character at a time with an indent depth and an
 * in-string flag. Outside strings, braces, brackets and commas start new lines and change the
 * indent. Characters inside strings, and any other characters, are copied unchanged. Null input
 * gives empty text.
 */
package com.evtevex.utils.util;

/** Pretty-prints JSON text with 4-space indents; text outside strings is re-laid, strings are kept. */
public class JsonUtil {

    public static String formatJson(String json) {
        if (json == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                // An escaped character is copied together with its backslash, so a \" inside a
                // string does not end the string.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    // An empty {} or [] stays on one line. Only the very next character is
                    // checked, so "{ }" with a space is still split.
                    if (i + 1 < json.length() && (json.charAt(i + 1) == '}' || json.charAt(i + 1) == ']')) {
                        sb.append(c).append(json.charAt(++i));
                        break;
                    }
                    // For example, {"a":[1,2]} becomes five indented lines: "{", then "a":[ at
                    // four spaces, 1, and 2 at eight, ] at four, and a closing }.
                    sb.append(c).append('\n');
                    indent++;
                    addIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // The indent cannot drop below zero, so stray closers in malformed text just
                    // print at the left margin.
                    indent = Math.max(0, indent - 1);
                    addIndent(sb, indent);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    addIndent(sb, indent);
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void addIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append("    ");
        }
    }
}
