/*
 * Static helpers keyed by English vital names. They return the unit choices for a vital and a
 * conversion factor, filter a BodyVitalResponse's logs by name, sort items newest first, and check
 * numeric text. Name matching is exact and case-sensitive, so an unlisted name gets an empty unit
 * list and a factor of 0.
 */
package com.welronor.telrerio.body_vital;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class VitalsHelperFunctions {

    /**
     * Builds a new list on each call, for example "Height" gives ["inches", "cm"]. A null name
     * throws NullPointerException from the String switch.
     */
    public static ArrayList<String> getUnitsForVital(String bodyVital){

        ArrayList<String> list = new ArrayList<>();

        switch (bodyVital){

            case "Height":
                list.add("inches");
                list.add("cm");
                break;

            case "Weight":
                list.add("Kg");
                list.add("lbs");
                break;

            case "BMI":
                list.add("kg/m2");
                break;

            case "Blood Pressure":
                list.add("mm Hg");
                break;

            case "Heart Rate":
                list.add("bpm");
                break;

            case "Blood Glucose":
                list.add("mmol/L");
                list.add("mg/dL");
                break;

            case "Blood Glucose (Fasting)":
                list.add("mmol/L");
                list.add("mg/dL");
                break;

            case "Hba1c":
                list.add("%");
                break;

            case "Haemoglobin":
                list.add("g/dL");
                list.add("g/L");
                break;

            case "LDL Cholesterol":
                list.add("mmol/L");
                list.add("mg/dL");
                break;

            case "HDL Cholesterol":
                list.add("mmol/L");
                list.add("mg/dL");
                break;

            case "Total Cholesterol":
                list.add("mmol/L");
                list.add("mg/dL");
                break;

            case "Triglycerides":
                list.add("mmol/L");
                list.add("mg/dL");
                break;

            case "Temperature":
                list.add("Celcius");
                list.add("Fahrenheit");
                break;

            case "Respiratory Rate":
                list.add("breaths/min");
                break;

            case "WBCs":
                list.add("10^9/L");
                break;

            case "Platelets":
                list.add("10^9/L");
                break;

            case "RBCs":
                list.add("10^12/L");
                break;

            case "Blood Urea Nitrogen":
                list.add("mg/dl");
                break;

            case "SGOT":
                list.add("Units/L");
                break;

            case "Bilirubin":
                list.add("mg/dl");
                break;

            case "Alkaline Phosphate":
                list.add("Units/L");
                break;

            case "Sodium":
                list.add("mEq/L");
                break;

            case "Calcium":
                list.add("mEq/L");
                break;

            case "Chloride":
                list.add("mEq/L");
                break;

            case "Phosphorous":
                list.add("mEq/L");
                break;

            case "Vitamin D3":
                list.add("ng/mL");
                break;

            case "Vitamin B12":
                list.add("pg/mL");
                break;
        }
        return list;
    }

    /**
     * Sorts the caller's list in place. Comparing m2 to m1 gives descending order, so log times
     * 1000 and 2000 end up with 2000 first.
     */
    public static void returnSortedValues(ArrayList<BodyVitalResponse.BodyVitalItem> list) {

        try {
            Collections.sort(list, (m1, m2) -> {
                try {
                    // Each log time is read as milliseconds since the epoch. If either value fails
                    // to parse, the pair is treated as equal.
                    return new Date(Long.parseLong(m2.getLogTime())).compareTo(new Date(Long.parseLong(m1.getLogTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns the factor between a vital's two units, for example 2.54 centimetres per inch for
     * Height. Every name without a case here, including single-unit vitals and Temperature,
     * returns 0f.
     */
    public static float getUnitMultiplierForVital(String bodyVital){

        switch (bodyVital){

            case "Height":
                return 2.54f;

            case "Weight":
                return 2.2f;

            case "Blood Glucose":
                return 18;

            case "Blood Glucose (Fasting)":
                return 18;

            case "Haemoglobin":
                return 10;

            case "LDL Cholesterol":
                return 38.67f;

            case "HDL Cholesterol":
                return 38.67f;

            case "Total Cholesterol":
                return 38.67f;

            case "Triglycerides":
                return 88.57f;
        }

        return 0f;
    }


    /**
     * Keeps the order of getLogs and compares names exactly. The result is empty when no log
     * matches.
     */
    public static ArrayList<BodyVitalResponse.BodyVitalItem> getMeasurementsForBodyVital(BodyVitalResponse bodyVitals,String vital){

        ArrayList<BodyVitalResponse.BodyVitalItem> response = new ArrayList<>();

        ArrayList<BodyVitalResponse.BodyVitalItem> array = bodyVitals.getLogs();
        for(int i=0;i<array.size();i++){

            if(array.get(i).getName().equals(vital)){
                response.add(array.get(i));
            }
        }
        return response;
    }

    /**
     * True when the text is not a number that Float.parseFloat reads, such as a lone ".".
     */
    public static boolean isNotNumber(String text) {
        try {
            // Float.parseFloat trims surrounding whitespace and accepts forms such as "1e3" and
            // "NaN", so these count as numbers. A null argument throws NullPointerException, which
            // this catch does not handle.
            Float.parseFloat(text);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
