/*
 * Builds Android string resource entries from a translation list. generateLanguage emits
 * "language.json", maps it through LanguageListParser on an io thread, and then handles each of
 * seven language files in turn. For each file it walks every LanguageBean, takes the text for that
 * file's language, and passes it to outputLanguage. outputLanguage either adds a <string> line or
 * appends an item under the array's name. Plain strings are written first and the collected
 * string-array blocks after them, all escaped by escapeResourceText.
 */
package ai.solvovex.app.britetro.language;

import app.language.LanguageListParser;
import app.text.TextHelper;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LanguageUtil {

    /**
     * 解析language.json并生成语言文件
     */
    public static void generateLanguage() {
        // ObservableJust emits the single file name. Errors go to Functions.ON_ERROR_MISSING,
        // which passes them to RxJavaPlugins' error handler, not back to the caller.
        new ObservableJust<>("language.json")
                .map(LanguageListParser.INSTANCE)
                .subscribeOn(Schedulers.io())
                .subscribe((languageBeanList -> {
                    // The file name decides which getter is read below: cn Chinese, tw traditional
                    // Chinese, en English, es Spanish, it Italian, de German, fr French.
                    String[] languageFileNames = {"string_cn.xml", "string_tw.xml", "string_en.xml",
                            "string_es.xml", "string_it.xml", "string_de.xml", "string_fr.xml"};
                    //为languageFileNames中所有语言生成文件
                    for (String languageFileName : languageFileNames) {
                        File languageFile = new File("/data/data/com.example.oem/cache/", languageFileName);
                        // createNewFile only makes an empty file. FileOutputStream below truncates
                        // any existing file, so each run replaces the content.
                        if (!languageFile.exists()) {
                            languageFile.createNewFile();
                        }
                        // The output holds only the entries, with no XML header and no <resources>
                        // wrapper.
                        PrintWriter writer = new PrintWriter(new FileOutputStream(languageFile));
                        //指定语言文件body
                        HashMap<String, List<String>> stringArrayMap = new HashMap<>();
                        // Both collections are new for each file, so entries from one language
                        // never carry over into the next.
                        ArrayList<String> stringList = new ArrayList<>();
                        for (LanguageBean languageBean : languageBeanList) {
                            if ("string_cn.xml".equals(languageFileName)) {
                                outputLanguage(stringArrayMap, stringList, languageBean.isStringArray(), languageBean.getName(), languageBean.get中文());
                            } else if ("string_tw.xml".equals(languageFileName)) {
                                outputLanguage(stringArrayMap, stringList, languageBean.isStringArray(), languageBean.getName(), languageBean.get繁体());
                            } else if ("string_en.xml".equals(languageFileName)) {
                                outputLanguage(stringArrayMap, stringList, languageBean.isStringArray(), languageBean.getName(), languageBean.get英文());
                            } else if ("string_es.xml".equals(languageFileName)) {
                                outputLanguage(stringArrayMap, stringList, languageBean.isStringArray(), languageBean.getName(), languageBean.get西班牙());
                            } else if ("string_it.xml".equals(languageFileName)) {
                                outputLanguage(stringArrayMap, stringList, languageBean.isStringArray(), languageBean.getName(), languageBean.get意大利());
                            } else if ("string_de.xml".equals(languageFileName)) {
                                outputLanguage(stringArrayMap, stringList, languageBean.isStringArray(), languageBean.getName(), languageBean.get德语());
                            } else if ("string_fr.xml".equals(languageFileName)) {
                                outputLanguage(stringArrayMap, stringList, languageBean.isStringArray(), languageBean.getName(), languageBean.get法语());
                            }
                        }
                        for (String stringItem : stringList) {
                            writer.println(stringItem);
                        }
                        // HashMap key order is not specified, so the string-array blocks can come
                        // out in any order; items inside a block keep their input order.
                        Set<String> stringArrayNames = stringArrayMap.keySet();
                        for (String stringArrayName : stringArrayNames) {
                            writer.println("<string-array name=\"" + stringArrayName + "\">");
                            List<String> stringArrayItemList = stringArrayMap.get(stringArrayName);
                            if (stringArrayItemList != null) {
                                for (String item : stringArrayItemList) {
                                    writer.println("<item>" + item + "</item>");
                                }
                            }
                            writer.println("</string-array>");
                        }
                        // Closing flushes the writer's buffer to the file before the next language
                        // starts.
                        writer.close();
                    }
                }), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    }


    /**
     * 输出一行字符串无论是array还是普通字符串
     *
     * @param stringArrayMap   存储字符串数组格式数据
     * @param stringList       存储普通字符串格式数据
     * @param isStringArray    是否是字符串数组
     * @param stringArrayName  字符串名称
     * @param localLanguageStr 本地语言字符串
     */
    private static void outputLanguage(Map<String, List<String>> stringArrayMap, List<String> stringList, boolean isStringArray, String stringArrayName, String localLanguageStr) {
        // Example: two rows named "array_week" with English "Mon" and "Tue" give one list [Mon,
        // Tue]. A plain row "ok" with "O<K" gives <string name="ok">O&lt;K</string>.
        if (isStringArray) {
            List<String> stringArrayList = stringArrayMap.get(stringArrayName);
            // The first item under a name creates its list, and later items with the same name
            // append to it.
            if (stringArrayList == null) {
                stringArrayList = new ArrayList<>();
                stringArrayMap.put(stringArrayName, stringArrayList);
            }
            stringArrayList.add(escapeResourceText(localLanguageStr));
        } else {
            stringList.add(TextHelper.concatFiveStrings("<string name=\"", stringArrayName, "\">", escapeResourceText(localLanguageStr), "</string>"));
        }
    }

    /**
     * 转义字符串资源中的特殊字符
     */
    private static String escapeResourceText(String text) {
        // Null input returns null, not an empty string.
        if (text == null) {
            return null;
        }
        // "&" is replaced first so the "&" inside the later "&lt;" is not escaped again. Example:
        // "Tom's <b>" becomes "Tom\'s &lt;b>".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("'", "\\'");
    }
}
