/*
 * Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg.tinypinyin.lexicons.android.cncity),
 * which no registry serves: only the city-name words whose reading differs from the first reading
 * pinyin4j gives their chars.
 */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.HashMap;
import java.util.Map;

public final class CnCityDict extends PinyinMapDict {

    private static CnCityDict sInstance;
    private final Map<String, String[]> mMapping = new HashMap<>();

    private CnCityDict() {
        String[] words = {
                "重庆", "CHONG QING", "长沙", "CHANG SHA", "长春", "CHANG CHUN", "长治", "CHANG ZHI",
                "成都", "CHENG DU", "都匀", "DU YUN", "厦门", "XIA MEN", "六安", "LU AN", "蚌埠", "BENG BU",
                "番禺", "PAN YU", "单县", "SHAN XIAN", "莘县", "SHEN XIAN", "铅山", "YAN SHAN", "涡阳", "GUO YANG",
        };
        for (int i = 0; i < words.length; i += 2) {
            mMapping.put(words[i], words[i + 1].split(" "));
        }
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CnCityDict();
        }
        return sInstance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return mMapping;
    }
}
