/*
 * Wraps a list of FloatGameTechyInfo entries under the JSON key techlist, so Jackson can map a
 * response that holds that array.
 */
package com.zalrezo.simplegamebox.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class FloatGameTechList {

    @JsonProperty
    List<FloatGameTechyInfo> techlist;

    public List<FloatGameTechyInfo> getTechlist() {
        return techlist;
    }

    public void setTechlist(List<FloatGameTechyInfo> techlist) {
        this.techlist = techlist;
    }
}
