/*
 * Holds one row of the translation table: a resource name and its text in seven languages.
 * LanguageUtil reads these rows to write one resource file per language. isStringArray marks the
 * names whose rows must be written as items of a string-array instead of as single strings.
 */
package ai.solvovex.app.britetro.language;

import java.util.Arrays;
import java.util.List;

/**
 * 语言model
 **/
public class LanguageBean {

    /**
     * 需要在strings 作为数组配置的字符串名称
     */
    private static final List<String> STRING_ARRAY = Arrays.asList("new_room_recommend_names", "array_scene_trigger_mode", "array_condition_type", "array_week", "language_category");

    /**
     * 字符串名称
     */
    private String name;

    /**
     * 德语
     */
    private String 德语;

    /**
     * 意大利语
     */
    private String 意大利;

    /**
     * 中文
     */
    private String 中文;

    /**
     * 中文繁体
     */
    private String 繁体;

    /**
     * 英文
     */
    private String 英文;

    /**
     * 西班牙
     */
    private String 西班牙;

    /**
     * French text, which is the value LanguageUtil writes into string_fr.xml.
     */
    private String 法语;

    public String getName() {
        return name;
    }

    public String get中文() {
        return 中文;
    }

    public String get德语() {
        return 德语;
    }

    public String get意大利() {
        return 意大利;
    }

    public String get法语() {
        return 法语;
    }

    public String get繁体() {
        return 繁体;
    }

    public String get英文() {
        return 英文;
    }

    public String get西班牙() {
        return 西班牙;
    }

    /**
     * All rows that share one of these names are collected, in input order, into a single array,
     * and each row adds one item.
     */
    public boolean isStringArray() {
        return STRING_ARRAY.contains(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void set中文(String 中文) {
        this.中文 = 中文;
    }

    public void set德语(String 德语) {
        this.德语 = 德语;
    }

    public void set意大利(String 意大利) {
        this.意大利 = 意大利;
    }

    public void set法语(String 法语) {
        this.法语 = 法语;
    }

    public void set繁体(String 繁体) {
        this.繁体 = 繁体;
    }

    public void set英文(String 英文) {
        this.英文 = 英文;
    }

    public void set西班牙(String 西班牙) {
        this.西班牙 = 西班牙;
    }
}
