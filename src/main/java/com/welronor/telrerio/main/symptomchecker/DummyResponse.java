/*
 * Holds a canned JSON reply with the same shape that SymptomCheckActivity.getSymptoms reads. Its
 * result is SUCCESS and its data array is not empty, so passing it through onNext would reach
 * parseJson rather than the error dialog or showEmptyStateView. Everything lives in one static
 * string, so nothing needs to be set up or called first.
 */
package com.welronor.telrerio.main.symptomchecker;

/**
 * Needs no instance, because its only member is a static constant.
 */
public class DummyResponse {


    /**
     * Each data element has category, symptoms, specialisation and creation_time. parseJson reads
     * category, the symptom strings and specialisation through its mapped model. The activity's
     * own code never reads status or creation_time. Traced through parseJson, the four elements
     * become Category ids 0 to 3 with 6, 7, 7 and 13 SubCategory entries. Each SubCategory takes
     * its element's specialisation, so all 13 dentistry symptoms are tagged dentistry.
     */
    public static final String s = "{\n" +
            "    \"status\": 200,\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"category\": \"male sexual health\",\n" +
            "            \"symptoms\": [\n" +
            "                \"pain or burning during urination\",\n" +
            "                \"pain during ejaculation\",\n" +
            "                \"a need to urinate more frequently\",\n" +
            "                \"abnormal discharge from the penis\",\n" +
            "                \"bumps, blisters, or sores on the penis or genitals\",\n" +
            "                \"Erectile Dysfunction\"\n" +
            "            ],\n" +
            "            \"specialisation\": \"andrology\",\n" +
            "            \"creation_time\": \"2020-04-13 14:42:48.298461+00:00\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category\": \"mental health issues\",\n" +
            "            \"symptoms\": [\n" +
            "                \"Confused thinking or reduced ability to concentrate\",\n" +
            "                \"Excessive fears or worries\",\n" +
            "                \"Withdrawal from friends and ,ctivities\",\n" +
            "                \"Significant tiredness, low energy or problems sleeping\",\n" +
            "                \"Detachment from reality (delusions), paranoia ,r hallucinations\",\n" +
            "                \"Extreme mood changes of highs and lows\",\n" +
            "                \"Suicidal thinking\"\n" +
            "            ],\n" +
            "            \"specialisation\": \"psychiatry\",\n" +
            "            \"creation_time\": \"2020-04-13 14:43:21.624162+00:00\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category\": \"psychology and counselling\",\n" +
            "            \"symptoms\": [\n" +
            "                \"Exam related stress\",\n" +
            "                \"Relationship Issues\",\n" +
            "                \"Career related stress\",\n" +
            "                \"marriage counselling\",\n" +
            "                \"counselling for stress\",\n" +
            "                \"counselling for anixety\",\n" +
            "                \"counselling for depression\"\n" +
            "            ],\n" +
            "            \"specialisation\": \"psychology\",\n" +
            "            \"creation_time\": \"2020-04-13 14:43:42.642799+00:00\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"category\": \"dentistry\",\n" +
            "            \"symptoms\": [\n" +
            "                \"Tooth Sensitivity\",\n" +
            "                \"Missing Teeth\",\n" +
            "                \"Jaw Pain\",\n" +
            "                \"Toothache\",\n" +
            "                \"Dental Caries\",\n" +
            "                \"Red and bleeding\",\n" +
            "                \"Gums\",\n" +
            "                \"Tooth\",\n" +
            "                \"Discolouration\",\n" +
            "                \"Crooked Teeth\",\n" +
            "                \"Black Gums\",\n" +
            "                \"Swollen Gums\",\n" +
            "                \"Other\"\n" +
            "            ],\n" +
            "            \"specialisation\": \"dentistry\",\n" +
            "            \"creation_time\": \"2020-04-13 14:44:03.093675+00:00\"\n" +
            "        }\n" +
            "    ],\n" +
            "    \"result\": \"SUCCESS\"\n" +
            "}";

}
