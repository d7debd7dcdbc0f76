/*
 * Stand-in for TinyPinyin's Pinyin (com.github.promeg.pinyinhelper), which no registry serves:
 * hands the conversion on to pinyin4j, after the words of the dictionaries given to init.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static List<PinyinMapDict> sDicts = new ArrayList<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        sDicts = config.dicts;
    }

    /**
     * The pinyin of each char of str, in upper case, joined by separator. A dictionary word gives
     * its own readings (the longest word wins), any other Chinese char its first reading in
     * pinyin4j, and a char that is not Chinese stands for itself.
     */
    public static String toPinyin(String str, String separator) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String key = str.substring(i, i + 1);
            String[] word = {toPinyin(str.charAt(i))};
            for (PinyinMapDict dict : sDicts) {
                for (Map.Entry<String, String[]> e : dict.mapping().entrySet()) {
                    if (str.startsWith(e.getKey(), i) && e.getKey().length() >= key.length()) {
                        key = e.getKey();
                        word = e.getValue();
                    }
                }
            }
            for (String p : word) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(p);
            }
            i += key.length();
        }
        return sb.toString();
    }

    private static String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return String.valueOf(c);
        }
    }

    public static final class Config {
        private final List<PinyinMapDict> dicts = new ArrayList<>();

        public Config with(PinyinMapDict dict) {
            dicts.add(dict);
            return this;
        }
    }
}
