/*
 * Holds a treatment list reply as plain objects: a result and a status string plus a list of Data
 * entries. Each Data entry names a model and pk and carries one Fields record, whose
 * medicine_details array holds Medicine_details entries. There is no logic beyond getters, setters
 * and toString. Every value stays a String except medicine_name, which is an Object, so dates,
 * flags and numbers are left unparsed for callers.
 */
package com.welronor.telrerio.treatment.data.respons;

import java.util.ArrayList;

public class TreatmentListRespons {
	
	private String result;

	/**
	 * May be null until setData is called. getData returns this same list, so changes made through
	 * it affect this response.
	 */
	private ArrayList<Data> data;

	private String status;

	public String getResult ()
	{
		return result;
	}

	public void setResult (String result)
	{
		this.result = result;
	}

	public ArrayList<Data> getData ()
	{
		return data;
	}

	public void setData (ArrayList<Data> data)
	{
		this.data = data;
	}

	public String getStatus ()
	{
		return status;
	}

	public void setStatus (String status)
	{
		this.status = status;
	}

	@Override
	public String toString()
	{
		// ArrayList.toString calls Data.toString on each entry, which in turn prints its Fields,
		// so the whole tree appears in one string. Null fields print as null.
		return "ClassPojo [result = "+result+", data = "+data+", status = "+status+"]";
	}
	/**
	 * Declared as an inner, non-static class, so each instance belongs to an enclosing
	 * TreatmentListRespons and is created as outer.new Data().
	 */
	public class Data 
	{
		private String model;

		/**
		 * Kept as a String; no numeric conversion happens here.
		 */
		private String pk;

		private Fields fields;

		public String getModel ()
		{
			return model;
		}

		public void setModel (String model)
		{
			this.model = model;
		}

		public String getPk ()
		{
			return pk;
		}

		public void setPk (String pk)
		{
			this.pk = pk;
		}

		public Fields getFields ()
		{
			return fields;
		}

		public void setFields (Fields fields)
		{
			this.fields = fields;
		}

		@Override
		public String toString()
		{
			return "ClassPojo [model = "+model+", pk = "+pk+", fields = "+fields+"]";
		}
	}

	/**
	 * Also inner and non-static. It holds the text values of one entry, with flags such as
	 * completed_or_not and care_or_not left as strings rather than booleans.
	 */
	public class Fields
	{
		private String doctor_number;   

		private String doctor_telrerio_id; 

		private String dosage_details;

		private String care_or_not;

		private String target_phone_number_if_different;

		private String name;

		private String completed_or_not;

		private String signs_symptoms;

		/**
		 * Array of medicine entries for this record; it may be null when never set.
		 */
		private Medicine_details[] medicine_details;			    //medecine details

		private String secondary_user;

		private String doctor_name;

		private String user;

		public String getDoctor_number ()
		{
			return doctor_number;
		}

		public void setDoctor_number (String doctor_number)
		{
			this.doctor_number = doctor_number;
		}

		public String getDoctor_telrerio_id ()
		{
			return doctor_telrerio_id;
		}

		public void setDoctor_telrerio_id (String doctor_telrerio_id)
		{
			this.doctor_telrerio_id = doctor_telrerio_id;
		}

		public String getDosage_details ()
		{
			return dosage_details;
		}

		public void setDosage_details (String dosage_details)
		{
			this.dosage_details = dosage_details;
		}

		public String getCare_or_not ()
		{
			return care_or_not;
		}

		public void setCare_or_not (String care_or_not)
		{
			this.care_or_not = care_or_not;
		}

		public String getTarget_phone_number_if_different ()
		{
			return target_phone_number_if_different;
		}

		public void setTarget_phone_number_if_different (String target_phone_number_if_different)
		{
			this.target_phone_number_if_different = target_phone_number_if_different;
		}

		public String getName ()
		{
			return name;
		}

		public void setName (String name)
		{
			this.name = name;
		}

		public String getCompleted_or_not ()
		{
			return completed_or_not;
		}

		public void setCompleted_or_not (String completed_or_not)
		{
			this.completed_or_not = completed_or_not;
		}

		public String getSigns_symptoms ()
		{
			return signs_symptoms;
		}

		public void setSigns_symptoms (String signs_symptoms)
		{
			this.signs_symptoms = signs_symptoms;
		}

		public Medicine_details[] getMedicine_details() {
			// Returns the stored array itself, so writes to its elements change this record.
			return medicine_details;
		}

		public void setMedicine_details(Medicine_details[] medicine_details) {
			this.medicine_details = medicine_details;
		}

		public String getSecondary_user ()
		{
			return secondary_user;
		}

		public void setSecondary_user (String secondary_user)
		{
			this.secondary_user = secondary_user;
		}

		public String getDoctor_name ()
		{
			return doctor_name;
		}

		public void setDoctor_name (String doctor_name)
		{
			this.doctor_name = doctor_name;
		}

		public String getUser ()
		{
			return user;
		}

		public void setUser (String user)
		{
			this.user = user;
		}

		@Override
		public String toString()
		{
			// The medicine_details array is concatenated with the default array toString, which
			// shows its type and identity hash rather than each Medicine_details entry.
			return "ClassPojo [doctor_number = "+doctor_number+", doctor_telrerio_id = "+doctor_telrerio_id+", dosage_details = "+dosage_details+", care_or_not = "+care_or_not+", target_phone_number_if_different = "+target_phone_number_if_different+", name = "+name+", completed_or_not = "+completed_or_not+", signs_symptoms = "+signs_symptoms+", medicine_details = "+medicine_details+", secondary_user = "+secondary_user+", doctor_name = "+doctor_name+", user = "+user+"]";
		}
	}
	/**
	 * Inner and non-static like Data and Fields, so it too needs an enclosing TreatmentListRespons
	 * instance. Every field may be null until set.
	 */
	public class Medicine_details
	{
		private String dur;

		private String a;

		private String other;

		private String e;

		/**
		 * Typed as Object, so it accepts any value. toString below prints it through that value's
		 * own toString.
		 */
		private Object medicine_name;

		private String m;

		private String dur_type;

		private String dose;

		private String intake_type;

		/**
		 * A String, not a boolean, so callers must compare its text themselves.
		 */
		private String forever;

		private String regimen;

		private String remarks;

		/**
		 * Stored as a raw String; no date format is checked or parsed here.
		 */
		private String start_date;

		public String getDur ()
		{
			return dur;
		}

		public void setDur (String dur)
		{
			this.dur = dur;
		}

		public String getA ()
		{
			return a;
		}

		public void setA (String a)
		{
			this.a = a;
		}

		public String getOther ()
		{
			return other;
		}

		public void setOther (String other)
		{
			this.other = other;
		}

		public String getE ()
		{
			return e;
		}

		public void setE (String e)
		{
			this.e = e;
		}

		public Object getMedicine_name ()
		{
			return medicine_name;
		}

		public void setMedicine_name (Object medicine_name)
		{
			this.medicine_name = medicine_name;
		}

		public String getM ()
		{
			return m;
		}

		public void setM (String m)
		{
			this.m = m;
		}

		public String getDur_type ()
		{
			return dur_type;
		}

		public void setDur_type (String dur_type)
		{
			this.dur_type = dur_type;
		}

		public String getDose ()
		{
			return dose;
		}

		public void setDose (String dose)
		{
			this.dose = dose;
		}

		public String getIntake_type ()
		{
			return intake_type;
		}

		public void setIntake_type (String intake_type)
		{
			this.intake_type = intake_type;
		}

		public String getForever ()
		{
			return forever;
		}

		public void setForever (String forever)
		{
			this.forever = forever;
		}

		public String getRegimen ()
		{
			return regimen;
		}

		public void setRegimen (String regimen)
		{
			this.regimen = regimen;
		}

		public String getRemarks ()
		{
			return remarks;
		}

		public void setRemarks (String remarks)
		{
			this.remarks = remarks;
		}

		public String getStart_date ()
		{
			return start_date;
		}

		public void setStart_date (String start_date)
		{
			this.start_date = start_date;
		}

		@Override
		public String toString()
		{
			// Prints every field in declaration order, including those with one-letter names. The
			// label stays ClassPojo, as in the other toString methods.
			return "ClassPojo [dur = "+dur+", a = "+a+", other = "+other+", e = "+e+", medicine_name = "+medicine_name+", m = "+m+", dur_type = "+dur_type+", dose = "+dose+", intake_type = "+intake_type+", forever = "+forever+", regimen = "+regimen+", remarks = "+remarks+", start_date = "+start_date+"]";
		}
	}
}
