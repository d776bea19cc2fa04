package com.common.util;

/**
 * Prints the fault category of each DTC given on the command line.
 */
public class InspectionExample {
    public static void main(String[] args) {
        InspectionUtil inspectionUtil = new InspectionUtil();
        for (String code : args) {
            System.out.println(code + " " + inspectionUtil.getSearchValue(code));
        }
    }
}
