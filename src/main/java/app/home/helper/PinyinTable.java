/*
 * Builds, once at class load, a fixed-width string holding the pinyin of every character in the
 * CJK Unified Ideographs base block, asking pinyin4j for each character. It also keeps a small map
 * of chosen readings.
 */
package app.home.helper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字拼音表。pinyinData 为 '一'(U+4E00) 至 '龥'(U+9FA5) 每字 6 位、右补空格的无声调小写拼音(取第一读音，
 * 无读音的字为空白)；charToPinyin 为优先使用的多音字读音(按品牌名中的读法)。
 */
public class PinyinTable {

    /**
     * Holds only the two entries put in the static block below. It is kept apart from pinyinData
     * and is not read while that string is built.
     */
    public static final Map<Character, String> charToPinyin = new HashMap<>();
    public static final String pinyinData;

    static {
        charToPinyin.put('长', "chang");
        charToPinyin.put('厦', "xia");

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // The capacity is exact: 20902 characters times 6 gives 125412 chars.
        StringBuilder data = new StringBuilder(('\u9fa5' - '一' + 1) * 6);
        // c - '一' gives a character's slot, so its pinyin starts at (c - '一') * 6. '一' starts at 0
        // and the next character at 6.
        for (char c = '一'; c <= '\u9fa5'; c++) {
            String pinyin = "";
            try {
                // pinyin4j returns null for a character it has no reading for, which leaves that
                // slot as six spaces.
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (readings != null && readings.length > 0) {
                    pinyin = readings[0];
                }
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // the format above is a valid combination
            }
            data.append(pinyin);
            for (int i = pinyin.length(); i < 6; i++) {
                data.append(' ');
            }
        }
        pinyinData = data.toString();
    }
}
