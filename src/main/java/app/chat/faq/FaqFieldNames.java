/*
 * Two fixed lists of FAQ field names: basicFields holds six names, and fullFields repeats those
 * six in the same order and adds two update fields and an image field.
 */
package app.chat.faq;

public class FaqFieldNames {
    public static final String[] basicFields = new String[]{
        "faqId",
        "publishId",
        "sectionId",
        "title",
        "isValid",
        "isHelpFull"
    };

    public static final String[] fullFields = new String[]{
        "faqId",
        "publishId",
        "sectionId",
        "title",
        "isValid",
        "isHelpFull",
        "lastUpdateTime",
        "lastUpdateDate",
        "imgUrl"
    };
}
