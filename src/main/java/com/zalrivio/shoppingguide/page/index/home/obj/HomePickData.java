package com.zalrivio.shoppingguide.page.index.home.obj;

/**
 * One module of the home pick page; its data is a JSON string that the module's view parses.
 */
public class HomePickData {
    private String moduleTitle;
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
