/*
 * Mirrors the JSON of a treatment summary reply for Gson: a result string, an optional
 * case_summary_file value and a Data object holding three lists (notes, treatments and
 * investigations). Note and Treatment each wrap a model name, an int pk and a fields object, while
 * Investigation keeps its values flat. Treatments carry their own MedicineDetail list, a different
 * type from TreatmentListResponse.MedicineDetail, with other keys and types. Apart from toString,
 * which builds readable dumps by nesting each child's toString output, every method is a plain
 * getter or setter. Missing keys leave objects null and ints zero.
 */
package com.welronor.telrerio.treatment.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TreatmentSummaryResponse {
    private String result;
    /**
     * Stays null when the reply carries no "data" key, so getData() needs a null check before its
     * lists are reached.
     */
    private Data data;
    /**
     * Filled from the "case_summary_file" key; null when the reply omits it.
     */
    @SerializedName("case_summary_file")
    private String caseSummaryFile;

    public String getCaseSummaryFile() {
        return caseSummaryFile;
    }

    public void setCaseSummaryFile(String caseSummaryFile) {
        this.caseSummaryFile = caseSummaryFile;
    }

    /**
     * Returns the held Data object itself, so changes made to its lists are seen by every caller
     * holding this response.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns the raw result text; no parsing or comparison happens in this class.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Groups the three lists; each one is null, not empty, when its key is absent.
     */
    public class Data{
        private List<Note> notes;
        /**
         * The field name matches the JSON key "treatment", which holds a list of Treatment
         * records.
         */
        private List<Treatment> treatment;
        /**
         * Elements are Investigation objects, read straight from the "investigations" key.
         */
        private List<Investigation> investigations;

        public List<Note> getNotes() {
            return notes;
        }

        public void setNotes(List<Note> notes) {
            this.notes = notes;
        }

        public List<Treatment> getTreatment() {
            return treatment;
        }

        public void setTreatment(List<Treatment> treatment) {
            this.treatment = treatment;
        }

        public List<Investigation> getInvestigations() {
            return investigations;
        }

        public void setInvestigations(List<Investigation> investigations) {
            this.investigations = investigations;
        }

        /**
         * A note record: the model label, the numeric pk and the note content under "fields".
         */
        public class Note{
            /**
             * The model label arrives as text and is only stored and printed.
             */
            private String model;
            /**
             * An int, so Gson needs a JSON number or a numeric string here; a value such as "abc"
             * makes parsing fail with a JsonSyntaxException, and a missing key leaves 0.
             */
            private int pk;
            private Fields fields;

            public int getPk() {
                return pk;
            }

            public void setPk(int pk) {
                this.pk = pk;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public Fields getFields() {
                return fields;
            }

            public void setFields(Fields fields) {
                this.fields = fields;
            }

            /**
             * Prints fields through Fields.toString, so the output nests, as in Note{pk=3, ...,
             * fields=Fields{...}}; a null fields prints as "null".
             */
            @Override
            public String toString() {
                return "Note{" +
                        "pk=" + pk +
                        ", model='" + model + '\'' +
                        ", fields=" + fields +
                        '}';
            }

            /**
             * The note's content; doctor, diagram and user carry no annotation, so Gson matches
             * them by their own field names.
             */
            public class Fields{
                /**
                 * An int taken from "belong_to_treatment", left at 0 when the key is absent.
                 */
                @SerializedName("belong_to_treatment")
                private int belongToTreatment;
                /**
                 * Stores the doctor value as text; no lookup happens here.
                 */
                private String doctor;
                /**
                 * The "note_field", "creation_date" and "refer_to" values are kept as raw strings;
                 * the date is never parsed.
                 */
                @SerializedName("note_field")
                private String noteField;
                @SerializedName("creation_date")
                private String creationDate;
                private String diagram;
                @SerializedName("refer_to")
                private String referTo;
                /**
                 * An int taken from the "user" key, 0 when absent.
                 */
                private int user;

                public int getBelongToTreatment() {
                    return belongToTreatment;
                }

                public void setBelongToTreatment(int belongToTreatment) {
                    this.belongToTreatment = belongToTreatment;
                }

                public String getDoctor() {
                    return doctor;
                }

                public void setDoctor(String doctor) {
                    this.doctor = doctor;
                }

                public String getNoteField() {
                    return noteField;
                }

                public void setNoteField(String noteField) {
                    this.noteField = noteField;
                }

                public String getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(String creationDate) {
                    this.creationDate = creationDate;
                }

                public String getDiagram() {
                    return diagram;
                }

                public void setDiagram(String diagram) {
                    this.diagram = diagram;
                }

                public String getReferTo() {
                    return referTo;
                }

                public void setReferTo(String referTo) {
                    this.referTo = referTo;
                }

                public int getUser() {
                    return user;
                }

                public void setUser(int user) {
                    this.user = user;
                }

                /**
                 * Quotes string values and leaves ints bare, so a null string appears as 'null'
                 * between the quotes.
                 */
                @Override
                public String toString() {
                    return "Fields{" +
                            "belongToTreatment=" + belongToTreatment +
                            ", doctor='" + doctor + '\'' +
                            ", noteField='" + noteField + '\'' +
                            ", creationDate='" + creationDate + '\'' +
                            ", diagram='" + diagram + '\'' +
                            ", referTo='" + referTo + '\'' +
                            ", user=" + user +
                            '}';
                }
            }
        }

        /**
         * A treatment record with the same model/pk/fields layout as Note, but its fields type is
         * Fields_, which has a different key set.
         */
        public class Treatment{
            private String model;
            private int pk;
            private Fields_ fields;

            public int getPk() {
                return pk;
            }

            public void setPk(int pk) {
                this.pk = pk;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public Fields_ getFields() {
                return fields;
            }

            public void setFields(Fields_ fields) {
                this.fields = fields;
            }

            /**
             * Same nesting as Note.toString, delegating to Fields_.toString, which in turn lists
             * each MedicineDetail through List.toString, as in [MedicineDetail{...},
             * MedicineDetail{...}].
             */
            @Override
            public String toString() {
                return "Treatment{" +
                        "pk=" + pk +
                        ", model='" + model + '\'' +
                        ", fields=" + fields +
                        '}';
            }

            /**
             * Treatment content; most values stay raw JSON strings, while user and care_or_not are
             * ints.
             */
            public class Fields_{
                /**
                 * "created_by" is text here, while user below is an int, so the two cannot be
                 * compared directly.
                 */
                @SerializedName("created_by")
                private String createdBy;
                /**
                 * Filled from "doctor_telrerio_id"; name and user have no annotation and match
                 * keys of the same name.
                 */
                @SerializedName("doctor_telrerio_id")
                private String doctorTelrerioId;
                private String name;
                /**
                 * Filled from "dosage_details", the same key that
                 * TreatmentListResponse.TreatmentItem stores in its startDate field.
                 */
                @SerializedName("dosage_details")
                private String dosageDetails;
                @SerializedName("doctor_number")
                private String doctorNumber;
                /**
                 * completed_or_not stays a string while care_or_not below is an int, so code
                 * testing them must use equals for the first and == for the second.
                 */
                @SerializedName("completed_or_not")
                private String completedOrNot;
                @SerializedName("doctor_name")
                private String doctorName;
                @SerializedName("secondary_user")
                private String secondaryUser;
                /**
                 * Filled from "user"; 0 when the key is missing.
                 */
                private int user;
                @SerializedName("signs_symptoms")
                private String signsSymptoms;
                /**
                 * Read from "care_or_not" as an int, so JSON 1 gives 1; a JSON true cannot be read
                 * into an int and makes the whole response fail to parse.
                 */
                @SerializedName("care_or_not")
                private int careOrNot;
                /**
                 * Null unless the reply includes a "target_phone_number_if_different" value.
                 */
                @SerializedName("target_phone_number_if_different")
                private String targetPhoneNumberIfDifferent;
                /**
                 * Elements are this class's own inner MedicineDetail, not the one in
                 * TreatmentListResponse; the two types are not interchangeable.
                 */
                @SerializedName("medicine_details")
                private List<MedicineDetail> medicineDetails;

                public String getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(String createdBy) {
                    this.createdBy = createdBy;
                }

                public String getDoctorTelrerioId() {
                    return doctorTelrerioId;
                }

                public void setDoctorTelrerioId(String doctorTelrerioId) {
                    this.doctorTelrerioId = doctorTelrerioId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDosageDetails() {
                    return dosageDetails;
                }

                public void setDosageDetails(String dosageDetails) {
                    this.dosageDetails = dosageDetails;
                }

                public String getDoctorNumber() {
                    return doctorNumber;
                }

                public void setDoctorNumber(String doctorNumber) {
                    this.doctorNumber = doctorNumber;
                }

                public String getCompletedOrNot() {
                    return completedOrNot;
                }

                public void setCompletedOrNot(String completedOrNot) {
                    this.completedOrNot = completedOrNot;
                }

                public String getDoctorName() {
                    return doctorName;
                }

                public void setDoctorName(String doctorName) {
                    this.doctorName = doctorName;
                }

                public String getSecondaryUser() {
                    return secondaryUser;
                }

                public void setSecondaryUser(String secondaryUser) {
                    this.secondaryUser = secondaryUser;
                }

                public int getUser() {
                    return user;
                }

                public void setUser(int user) {
                    this.user = user;
                }

                public String getSignsSymptoms() {
                    return signsSymptoms;
                }

                public void setSignsSymptoms(String signsSymptoms) {
                    this.signsSymptoms = signsSymptoms;
                }

                public int getCareOrNot() {
                    return careOrNot;
                }

                public void setCareOrNot(int careOrNot) {
                    this.careOrNot = careOrNot;
                }

                public String getTargetPhoneNumberIfDifferent() {
                    return targetPhoneNumberIfDifferent;
                }

                public void setTargetPhoneNumberIfDifferent(String targetPhoneNumberIfDifferent) {
                    this.targetPhoneNumberIfDifferent = targetPhoneNumberIfDifferent;
                }

                /**
                 * Returns the list Gson built, or null when "medicine_details" was absent.
                 */
                public List<MedicineDetail> getMedicineDetails() {
                    return medicineDetails;
                }

                public void setMedicineDetails(List<MedicineDetail> medicineDetails) {
                    this.medicineDetails = medicineDetails;
                }

                /**
                 * Appends medicineDetails via List.toString, so a null list prints as "null" and
                 * an empty one as "[]".
                 */
                @Override
                public String toString() {
                    return "Fields_{" +
                            "createdBy='" + createdBy + '\'' +
                            ", doctorTelrerioId='" + doctorTelrerioId + '\'' +
                            ", name='" + name + '\'' +
                            ", dosageDetails='" + dosageDetails + '\'' +
                            ", doctorNumber='" + doctorNumber + '\'' +
                            ", completedOrNot='" + completedOrNot + '\'' +
                            ", doctorName='" + doctorName + '\'' +
                            ", secondaryUser='" + secondaryUser + '\'' +
                            ", user=" + user +
                            ", signsSymptoms='" + signsSymptoms + '\'' +
                            ", careOrNot=" + careOrNot +
                            ", targetPhoneNumberIfDifferent='" + targetPhoneNumberIfDifferent + '\'' +
                            ", medicineDetails=" + medicineDetails +
                            '}';
                }



                /**
                 * One medicine line of a treatment. Compared with
                 * TreatmentListResponse.MedicineDetail, it reads medicine_card_id, generic_name
                 * and regimen_description but not medicine_id, doctor_number or doctor_name, and
                 * it holds forever as a String.
                 */
                public class MedicineDetail{
                    /**
                     * The keys "a", "e" and "m" map to valueA, valueE and valueM, read via getA,
                     * getE and getM.
                     */
                    @SerializedName("a")
                    private String valueA;
                    /**
                     * Declared Object, so Gson keeps whatever JSON type arrives: a number becomes
                     * a Double (5 reads back as 5.0), text becomes a String, an object a map and
                     * an array a list.
                     */
                    private Object dur;
                    /**
                     * dose, name, regimen and the rest stay raw strings with no unit handling.
                     */
                    private String dose;
                    @SerializedName("start_date")
                    private String startDate;
                    /**
                     * A String here, not a Boolean as in TreatmentListResponse, so a JSON true
                     * arrives as the text "true" and tests need "true".equals(forever).
                     */
                    private String forever;
                    @SerializedName("e")
                    private String valueE;
                    private String name;
                    /**
                     * "medicine_card_id", "generic_name" and "regimen_description" are read only
                     * by this variant.
                     */
                    @SerializedName("medicine_card_id")
                    private String medicineCardId;
                    @SerializedName("generic_name")
                    private String genericName;
                    @SerializedName("m")
                    private String valueM;
                    private String regimen;
                    @SerializedName("regimen_description")
                    private String regimenDescription;
                    @SerializedName("intake_type")
                    private String intakeType;
                    private String other;
                    @SerializedName("dur_type")
                    private String durType;
                    @SerializedName("medicine_name")
                    private String medicineName;
                    private String remarks;

                    public String getA() {
                        return valueA;
                    }

                    public void setA(String valueA) {
                        this.valueA = valueA;
                    }

                    public String getForever() {
                        return forever;
                    }

                    public void setForever(String forever) {
                        this.forever = forever;
                    }

                    public String getE() {
                        return valueE;
                    }

                    public void setE(String valueE) {
                        this.valueE = valueE;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getMedicineCardId() {
                        return medicineCardId;
                    }

                    public void setMedicineCardId(String medicineCardId) {
                        this.medicineCardId = medicineCardId;
                    }

                    public String getGenericName() {
                        return genericName;
                    }

                    public void setGenericName(String genericName) {
                        this.genericName = genericName;
                    }

                    public String getM() {
                        return valueM;
                    }

                    public void setM(String valueM) {
                        this.valueM = valueM;
                    }

                    public String getRegimen() {
                        return regimen;
                    }

                    public void setRegimen(String regimen) {
                        this.regimen = regimen;
                    }

                    public String getRegimenDescription() {
                        return regimenDescription;
                    }

                    public void setRegimenDescription(String regimenDescription) {
                        this.regimenDescription = regimenDescription;
                    }

                    public String getIntakeType() {
                        return intakeType;
                    }

                    public void setIntakeType(String intakeType) {
                        this.intakeType = intakeType;
                    }

                    public String getOther() {
                        return other;
                    }

                    public void setOther(String other) {
                        this.other = other;
                    }

                    public String getDurType() {
                        return durType;
                    }

                    public void setDurType(String durType) {
                        this.durType = durType;
                    }

                    public String getMedicineName() {
                        return medicineName;
                    }

                    public void setMedicineName(String medicineName) {
                        this.medicineName = medicineName;
                    }

                    public String getRemarks() {
                        return remarks;
                    }

                    public void setRemarks(String remarks) {
                        this.remarks = remarks;
                    }

                    /**
                     * Returns the raw Object described at the field; ((Number)
                     * getDur()).intValue() turns a Double 5.0 into 5, but throws
                     * ClassCastException if the value arrived as text.
                     */
                    public Object getDur() {
                        return dur;
                    }

                    public void setDur(Object dur) {
                        this.dur = dur;
                    }

                    public String getDose() {
                        return dose;
                    }

                    public void setDose(String dose) {
                        this.dose = dose;
                    }

                    public String getStartDate() {
                        return startDate;
                    }

                    public void setStartDate(String startDate) {
                        this.startDate = startDate;
                    }

                    /**
                     * Labels the one-letter values by their JSON keys (a=, e=, m=) and prints dur
                     * without quotes because it is not a String, as in dur=5.0.
                     */
                    @Override
                    public String toString() {
                        return "MedicineDetail{" +
                                "a='" + valueA + '\'' +
                                ", forever='" + forever + '\'' +
                                ", e='" + valueE + '\'' +
                                ", name='" + name + '\'' +
                                ", medicineCardId='" + medicineCardId + '\'' +
                                ", genericName='" + genericName + '\'' +
                                ", m='" + valueM + '\'' +
                                ", regimen='" + regimen + '\'' +
                                ", regimenDescription='" + regimenDescription + '\'' +
                                ", intakeType='" + intakeType + '\'' +
                                ", other='" + other + '\'' +
                                ", durType='" + durType + '\'' +
                                ", medicineName='" + medicineName + '\'' +
                                ", remarks='" + remarks + '\'' +
                                ", dur=" + dur +
                                ", dose='" + dose + '\'' +
                                ", startDate='" + startDate + '\'' +
                                '}';
                    }
                }
            }
        }

        /**
         * A flat investigation record, with no model/pk/fields wrapper, unlike Note and Treatment.
         */
        public class Investigation{
            /**
             * radiology_test and pathology_test are separate strings; either may be null when its
             * key is absent.
             */
            @SerializedName("radiology_test")
            private String radiologyTest;
            @SerializedName("created_by")
            private String createdBy;
            @SerializedName("creation_date")
            private String creationDate;
            private int user;
            @SerializedName("pathology_test")
            private String pathologyTest;
            /**
             * id, user and treatment are ints and read 0 when missing, which cannot be told apart
             * from a real 0.
             */
            private int id;
            /**
             * Read from the "treatment" key as an int; nothing in this class links it to a
             * Treatment object.
             */
            private int treatment;

            public String getRadiologyTest() {
                return radiologyTest;
            }

            public void setRadiologyTest(String radiologyTest) {
                this.radiologyTest = radiologyTest;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public int getUser() {
                return user;
            }

            public void setUser(int user) {
                this.user = user;
            }

            public String getPathologyTest() {
                return pathologyTest;
            }

            public void setPathologyTest(String pathologyTest) {
                this.pathologyTest = pathologyTest;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTreatment() {
                return treatment;
            }

            public void setTreatment(int treatment) {
                this.treatment = treatment;
            }

            /**
             * Same quoting style as the other dumps: strings are quoted and ints print bare.
             */
            @Override
            public String toString() {
                return "Investigation{" +
                        "radiologyTest='" + radiologyTest + '\'' +
                        ", createdBy='" + createdBy + '\'' +
                        ", creationDate='" + creationDate + '\'' +
                        ", user=" + user +
                        ", pathologyTest='" + pathologyTest + '\'' +
                        ", id=" + id +
                        ", treatment=" + treatment +
                        '}';
            }
        }
    }
}
