/*
 * Guide data for one product: a type, a picture, a text and a list of help steps, each step
 * carrying only its step text. Every field but helpDataString is getter-only, so values arrive
 * when the object is built.
 */
package com.dorrovo.argracesdk.product.entity;

import java.util.List;

/**
 * 产品配网引导：引导类型、图片、文字及帮助步骤
 */
public class ArgProductGuide {
    private String type;
    private String guidePic;
    private String guideText;
    private List<ArgProductHelp> helpData;
    private String helpDataString;

    public String getType() {
        return type;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public String getGuideText() {
        return guideText;
    }

    public List<ArgProductHelp> getHelpData() {
        return helpData;
    }

    public String getHelpDataString() {
        return helpDataString;
    }

    /**
     * The only setter here, so helpDataString can be filled in after the object exists; nothing
     * keeps it in step with helpData.
     */
    public void setHelpDataString(String helpDataString) {
        this.helpDataString = helpDataString;
    }

    public static class ArgProductHelp {
        private String stepText;

        public String getStepText() {
            return stepText;
        }
    }
}
