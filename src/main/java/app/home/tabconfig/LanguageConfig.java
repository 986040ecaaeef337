/*
 * Gson model for the stored tab config: a list of per-language tab sets under the JSON key
 * "languageInfo".
 */
package app.home.tabconfig;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言列表
 */
public class LanguageConfig {
    @SerializedName("languageInfo")
    public List<LanguageTabs> languages = new ArrayList<LanguageTabs>();
}
