package com.soldalix.jcweather.utils;

/**
 * <p class="note">Json数据格式化辅助类</p>
 */

public class JsonUtil {

    /**
     * 方法实现说明：对字符串格式化以便于显示（换行、制表符展现层次结构）
     *
     * @param jsonData 需要格式化的字符串
     */
    public static String formatJson(String jsonData) {
        // Null and empty input both return an empty string instead of throwing.
        if (jsonData == null || "".equals(jsonData)) {
            return "";
        }
        int level = 0;
        char pre = '\0';
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < jsonData.length(); index++) {
            //获取jsonData中每一个字符
            char c = jsonData.charAt(index);
            switch (c) {
                case ',':
                    sb.append(c);
                    //前一个字符不是'\'时，直接换行
                    if (pre != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, level);
                    }
                    break;
                case '[':
                case '{':
                    sb.append(c);
                    sb.append('\n');
                    // Pre-increment indents the lines after an opening bracket one level deeper:
                    // {"a":1} becomes "{", then a tab-indented "a":1, then "}".
                    addIndentBlank(sb, ++level);
                    break;
                case ']':
                case '}':
                    sb.append('\n');
                    // Level drops before the closing bracket is written, so it lines up with its
                    // opening line; if closings outnumber openings, level goes negative and
                    // addIndentBlank adds nothing.
                    addIndentBlank(sb, --level);
                    sb.append(c);
                    break;
                default:
                    sb.append(c);
                    break;
            }
            //把当前字符标记为上一字符
            pre = c;
        }
        return sb.toString();
    }

    /**
     * 方法实现说明：添加制表符缩进
     */
    private static void addIndentBlank(StringBuilder sb, int level) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
    }

    /**
     * Unicode转换解码
     */
    public static String decodeUnicode(String theString) {
        char aChar;
        int len = theString.length();
        StringBuffer outBuffer = new StringBuffer(len);
        // The index is advanced inside the body because an escape consumes two or six characters,
        // not one.
        for (int x = 0; x < len; ) {
            aChar = theString.charAt(x++);
            if (aChar == '\\') {
                aChar = theString.charAt(x++);
                if (aChar == 'u') {
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        aChar = theString.charAt(x++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                // Any non-hex character among the four digits aborts the whole
                                // decode.
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }

                    }

                    outBuffer.append((char) value);
                } else {
                    // Only t, r, n and f are mapped; any other escaped character, e.g. \" or \\,
                    // is appended as is without its backslash.
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    outBuffer.append(aChar);
                }
            } else {
                outBuffer.append(aChar);
            }
        }
        return outBuffer.toString();
    }
}
