/*
 * Holds a prompt's texts, icon address and style. The no-argument constructor sets style to 4 and
 * leaves every text field as an empty string; the five-argument constructor leaves iconUrl empty.
 */
package app.login.flow;

public class PromptInfo {

    public String title = "";
    public String message = "";
    public String iconUrl = "";
    public int style;
    public String positiveText = "";
    public String negativeText = "";

    public PromptInfo() {
        style = 4;
    }

    public PromptInfo(String title, String message, int style, String positiveText, String negativeText) {
        this.title = title;
        this.message = message;
        this.style = style;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }
}
