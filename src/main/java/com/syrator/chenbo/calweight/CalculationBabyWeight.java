/*
 * Classifies a baby's weight from three numeric strings. getWeightString parses them, derives a
 * standard weight from the birth weight and the age in months, and compares the two.
 * getStaberWeight then reports the standard weight that call stored, so the two methods must be
 * called in that order.
 */
package com.syrator.chenbo.calweight;

public class CalculationBabyWeight {
	String weightString = "";
	String agemonthString = "";
	String bornweirhtString = "";
	String returnString = "";
	
	float weight;
	float bornweirht;
	int baby_ageMonth; 
	
	float StandardWeight;
	
	public CalculationBabyWeight(String weightString,String agemonthString,String bornweirhtString){
		this.weightString = weightString;
		this.agemonthString = agemonthString;
		this.bornweirhtString = bornweirhtString;
	}
	
	public String getWeightString(){
		// Any empty input returns a prompt and leaves the stored standard weight untouched;
		// non-numeric text makes the parse calls below throw NumberFormatException.
		if (weightString.equals("")||bornweirhtString.equals("")||agemonthString.equals("")) {
			returnString = "Please fill out the correct parameters";
			return returnString;
		}
		
		//get the weight for current
		weight = Float.parseFloat(weightString);
		bornweirht = Float.parseFloat(bornweirhtString);
		baby_ageMonth = Integer.parseInt(agemonthString);
		//get the stand weight
		if (baby_ageMonth>=1&&baby_ageMonth<=6) {
			StandardWeight =  bornweirht+baby_ageMonth * 0.6f;
		} else if (baby_ageMonth>=7&&baby_ageMonth<=12) {
			StandardWeight = bornweirht + baby_ageMonth * 0.5f;
		} else {
			// Age 0, and any age above 12, lands here, and the integer division raises the value
			// only per full year: 0 gives 8, 13 gives 10 and 24 gives 12.
			StandardWeight = 8+ (baby_ageMonth / 12)*2 ;
		}
		// calculate the weight for current
		if (weight>=StandardWeight) {
			// Above the standard allows 10%, below it allows 15%: birth weight 3.5 at age 4 gives
			// a standard of 5.9, which accepts about 5.02 up to 6.49.
			if (weight - StandardWeight <= StandardWeight*0.1f) {
				returnString = "Normal Weight!";
			}else{
				returnString = "Weight Overweight!";
			}
		}else {
			if (StandardWeight - weight <= StandardWeight*0.15f) {
				returnString = "Normal Weight!";
			}else{
				returnString = "Slim Weight!";
			}
		}
		
		return returnString;
	}
	
	public double getStaberWeight(){
		return StandardWeight;
	}
}
