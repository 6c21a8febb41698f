/*
 * Pretty-prints a JSON string by walking it character by character: opening brackets and commas
 * end a line, closing brackets start one, and each new line is indented with one tab per open
 * level.
 */
package d.t.a.e.json;

public class JsonFormatter {
    public static String indent(int n) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < n; i++) {
            buffer.append("	");
        }
        return buffer.toString();
    }

    public static String formatJson(String string) {
        StringBuffer results = new StringBuffer();
        int indentLevel = 0;
        for (int i = 0; i < string.length(); i++) {
            char currentChar = string.charAt(i);
            // Indentation is added lazily, just before the first character after a newline, using
            // the level current at that point.
            if (indentLevel > 0 && '\n' == results.charAt(results.length() - 1)) {
                results.append(indent(indentLevel));
            }
            switch (currentChar) {
                case '{':
                case '[':
                    results.append(currentChar + "\n");
                    indentLevel++;
                    break;
                case ',':
                    results.append(currentChar + "\n");
                    break;
                // Example: {"a":1} becomes "{", newline, tab, "a":1, newline, "}" as the level
                // goes 0, 1, 0.
                case '}':
                case ']':
                    results.append("\n");
                    indentLevel--;
                    results.append(indent(indentLevel));
                    results.append(currentChar);
                    break;
                default:
                    results.append(currentChar);
                    break;
            }
        }
        return results.toString();
    }
}
