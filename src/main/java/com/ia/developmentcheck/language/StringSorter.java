/*
 * Converts between integer positions and the fixed English labels, codes or resource values used
 * for project, monitoring and survey fields. Many fields come as a pair: a getter turns an int
 * into a label and gives an empty string or a default label for ints it does not list, and a
 * ...Pos method matches the label back ignoring case, usually mapping null or unmatched text to
 * the first branch's value. All methods are static and share no state. Within each pair the branch
 * order is the contract, so adding or moving a label means changing both methods together.
 */
package com.ia.developmentcheck.language;

import android.content.Context;

import com.ia.developmentcheck.R;
import com.ia.developmentcheck.utils.MyConstants;

public class StringSorter {


    /**
     * Unknown positions fall through the default branch to "English", so any int yields a name;
     * getLanguagePos reverses this.
     */
    public static String getLanguage(int pos){
        switch (pos){
            case MyConstants.Language._FRENCH:
                return "French";

            case MyConstants.Language._SWAHILI:
                return "Swahili";

            case MyConstants.Language._NEPALI:
                return "Nepali";

            case MyConstants.Language._ARABIC:
                return "Arabic";

            case MyConstants.Language._RUSSIAN:
                return "Russian";


            case MyConstants.Language._ENGLISH:
            default:
                return "English";
        }
    }

    /**
     * Matching ignores case, so "french" and "FRENCH" both give _FRENCH; null and any unlisted
     * name give _ENGLISH, mirroring the default in getLanguage.
     */
    public static int getLanguagePos(String lng){
        if(lng==null || lng.equalsIgnoreCase("English")){
            return MyConstants.Language._ENGLISH;
        }else if(lng.equalsIgnoreCase("French")){
            return MyConstants.Language._FRENCH;
        }else if(lng.equalsIgnoreCase("Swahili")){
            return MyConstants.Language._SWAHILI;
        }else if(lng.equalsIgnoreCase("Nepali")){
            return MyConstants.Language._NEPALI;
        }else if(lng.equalsIgnoreCase("Arabic")){
            return MyConstants.Language._ARABIC;
        }else if(lng.equalsIgnoreCase("Russian")){
            return MyConstants.Language._RUSSIAN;
        }else {
            return MyConstants.Language._ENGLISH;
        }

    }




    /**
     * Resolves the label through the app's string resources, so it can follow the device locale,
     * unlike the other methods here that return fixed English text. Matching ignores case, and a
     * state other than review, publish or draft returns the empty string. No method maps the
     * resulting label back to a state.
     */
    public static String getProjectState(Context context, String state){
      String toSend="";

      if(state.equalsIgnoreCase("review")){
          toSend= context.getResources().getString(R.string.state_review);
      }else if(state.equalsIgnoreCase("publish")){
          toSend= context.getResources().getString(R.string.state_published);
      }else if(state.equalsIgnoreCase("draft")){
          toSend= context.getResources().getString(R.string.state_draft);
      }

    return toSend;
    }



                /**
                 * Positions 0 to 7 give the labels that getProjectStatusPos reads back; any other
                 * int, including negatives, gives the empty string.
                 */
                public static String getProjectStatus(int position) {
                    String toSend = "";

                    if (position == 0) {
                        toSend = "Procurement";
                    } else if (position == 1) {
                        toSend = "Project planning/identification";
                    } else if (position == 2) {
                        toSend = "Implementation";
                    } else if (position == 3) {
                        toSend = "Completion";
                    } else if (position == 4) {
                        toSend = "Project Evaluation";
                    } else if (position == 5) {
                        toSend = "Cancelled";
                    } else if (position == 6) {
                        toSend = "Abandoned";
                    } else if (position == 7) {
                        toSend = "Ghost project";
                    }
                    return toSend;
                }


                /**
                 * Null and unknown text both return 0, the same as "Procurement", so a caller
                 * cannot tell them apart. Example: "completion" matches ignoring case and gives 3,
                 * and getProjectStatus(3) returns "Completion".
                 */
                public static int getProjectStatusPos(String status) {

                    if (status == null || status.equalsIgnoreCase("Procurement")) {
                        return 0;
                    } else if (status.equalsIgnoreCase("Project planning/identification")) {
                        return 1;
                    } else if (status.equalsIgnoreCase("Implementation")) {
                        return 2;
                    } else if (status.equalsIgnoreCase("Completion")) {
                        return 3;
                    } else if (status.equalsIgnoreCase("Project Evaluation")) {
                        return 4;
                    } else if (status.equalsIgnoreCase("Cancelled")) {
                        return 5;
                    } else if (status.equalsIgnoreCase("Abandoned")) {
                        return 6;
                    } else if (status.equalsIgnoreCase("Ghost project")) {
                        return 7;
                    } else {
                        return 0;
                    }

                }


                    /**
                     * The 23 labels sit in alphabetical order at positions 0 to 22, one to one
                     * with getProjectSectorPos; inserting a sector shifts every later position in
                     * both methods. Out-of-range positions give the empty string.
                     */
                    public static String getProjectSector(int position){
                        String toSend="";
                        if(position==0){
                            toSend= "Agricultural inputs";
                        }else if(position==1){
                            toSend="Agricultural water resources";
                        }else if(position==2){
                            toSend="Agriculture";
                        }else if(position==3){
                            toSend="Basic drinking water supply and basic sanitation";
                        }else if(position==4){
                            toSend="Conflict prevention and resolution, peace and security";
                        }else if(position==5){
                            toSend="Culture and recreation";
                        }else if(position==6){
                            toSend="Education";
                        }else if(position==7){
                            toSend="Elections";
                        }else if(position==8){
                            toSend="Employment policy and administrative management";
                        }else if(position==9){
                            toSend="Energy generation & supply";
                        }else if(position==10){
                            toSend="Environmental Protection";
                        }else if(position==11){
                            toSend="Fishing";
                        }else if(position==12){
                            toSend="Forestry";
                        }else if(position==13){
                            toSend="Government administration";
                        }else if(position==14){
                            toSend="Health";
                        }else if(position==15){
                            toSend="Legal and judicial development";
                        }else if(position==16){
                            toSend="Low-cost housing";
                        }else if(position==17){
                            toSend="Other";
                        }else if(position==18){
                            toSend="Roads";
                        }else if(position==19){
                            toSend="Security system & reform";
                        }else if(position==20){
                            toSend="Waste management/disposal";
                        }else if(position==21){
                            toSend="Water supply and sanitation - large systems";
                        }else if(position==22){
                            toSend="Women's equality organisations and institutions";
                        }

                        return toSend;
                    }

    /**
     * Null or an unlisted sector returns 0, which is also "Agricultural inputs". Example: "HEALTH"
     * ignores case and returns 14.
     */
    public static int getProjectSectorPos(String sector){

        if(sector==null || sector.equalsIgnoreCase("Agricultural inputs")) {
                  return 0;
            }else if(sector.equalsIgnoreCase("Agricultural water resources")){
                return 1;
            }else if(sector.equalsIgnoreCase("Agriculture")){
                  return 2;
            }else if(sector.equalsIgnoreCase("Basic drinking water supply and basic sanitation")){
                return 3;
            }else if(sector.equalsIgnoreCase("Conflict prevention and resolution, peace and security")){
                return 4;
            }else if(sector.equalsIgnoreCase("Culture and recreation")){
           return 5;
       }else if(sector.equalsIgnoreCase("Education")){
                return 6;
            }else if(sector.equalsIgnoreCase("Elections")){
                return 7;
            }else if(sector.equalsIgnoreCase("Employment policy and administrative management")){
                return 8;
            }else if(sector.equalsIgnoreCase("Energy generation & supply")){
                return 9;
            }else if(sector.equalsIgnoreCase("Environmental Protection")){
                return 10;
            }else if(sector.equalsIgnoreCase("Fishing")){
               return 11;
            }else if(sector.equalsIgnoreCase("Forestry")){
                return 12;
            }else if(sector.equalsIgnoreCase("Government administration")){
                return 13;
            }else if(sector.equalsIgnoreCase("Health")){
                return 14;
            }else if(sector.equalsIgnoreCase("Legal and judicial development")){
                return 15;
            }else if(sector.equalsIgnoreCase("Low-cost housing")){
                return 16;
            }else if(sector.equalsIgnoreCase("Other")){
                return 17;
            }else if(sector.equalsIgnoreCase("Roads")){
                return 18;
            }else if(sector.equalsIgnoreCase("Security system & reform")){
                return 19;
            }else if(sector.equalsIgnoreCase("Waste management/disposal")){
                return 20;
            }else if(sector.equalsIgnoreCase("Water supply and sanitation - large systems")){
                return 21;
            }else if(sector.equalsIgnoreCase("Women's equality organisations and institutions")){
                return 22;
            }else {
                return 0;
            }

    }



    /**
     * Returns lowercase two-letter codes for positions 0 to 10 and the empty string otherwise;
     * getCountryPos accepts these codes as well as full names.
     */
    public static String getCountry(int position) {
        String tosend = "";

        if (position == 0) {
            tosend = "af";
        } else if (position == 1) {
            tosend = "ci";
        } else if (position == 2) {
            tosend = "cd";
        } else if (position == 3) {
            tosend = "ke";
        } else if (position == 4) {
            tosend = "kg";
        } else if (position == 5) {
            tosend = "lr";
        } else if (position == 6) {
            tosend = "np";
        } else if (position == 7) {
            tosend = "ps";
        } else if (position == 8) {
            tosend = "sl";
        } else if (position == 9) {
            tosend = "ss";
        } else if (position == 10) {
            tosend = "tl";
        }


        return tosend;
    }



    /**
     * Each branch accepts either the full name or the code from getCountry, ignoring case, so
     * "Kenya", "KE" and "ke" all give 3. A name must equal the literal apart from case; null or
     * anything unmatched gives 0, the same as the first entry.
     */
    public static int getCountryPos(String country){

       if(country==null || country.equalsIgnoreCase("Afghanistan") || country.equalsIgnoreCase("af")){
           return 0;
       }else if(country.equalsIgnoreCase("Cote d'Ivoire") || country.equalsIgnoreCase("ci")){
           return 1;
       }else if(country.equalsIgnoreCase("Democratic Republic of Congo") || country.equalsIgnoreCase("cd")){
           return 2;
       }else if(country.equalsIgnoreCase("Kenya") || country.equalsIgnoreCase("ke")){
          return 3;
       }else if(country.equalsIgnoreCase("Kyrgyzstan") || country.equalsIgnoreCase("kg")){
         return 4;
       }else if(country.equalsIgnoreCase("Liberia") || country.equalsIgnoreCase("lr")){
         return 5;
       }else if(country.equalsIgnoreCase("Nepal") || country.equalsIgnoreCase("np")){
        return 6;
       }else if(country.equalsIgnoreCase("Palestine") || country.equalsIgnoreCase("ps")){
       return 7;
       }else if(country.equalsIgnoreCase("Sierre Leone") || country.equalsIgnoreCase("sl")){
        return 8;
       }else if(country.equalsIgnoreCase("South Sudan") || country.equalsIgnoreCase("ss")){
       return 9;
       }else if(country.equalsIgnoreCase("Timor Leste") || country.equalsIgnoreCase("tl")){
       return 10;
       }else {
    return 0;
       }

    }


    /**
     * Scans the currency string array in order and returns the index of the first entry equal to
     * the input ignoring case. Null or no match returns 0, the index of the first entry, so a
     * missing value and the first currency look the same.
     */
    public static int getCurrencyPos(Context context, String currency){
        if(currency==null){
            return 0;
        }else{
            // The array is read from resources on every call, so the returned index follows
            // whatever order that resource lists.
            String[] currencylist= context.getResources().getStringArray(R.array.currency);
            int index=0;
            for(String string:currencylist){
                if(string.equalsIgnoreCase(currency)){
                    return index;
                }else{
                    index++;
                }
            }

            return 0;

        }
    }

        /**
         * Positions 0 to 3 map to labels; anything else returns the empty string, which
         * getAccessibilityPos turns back into 0.
         */
        public static String getAccessibility(int pos){
            switch (pos){
                case 0: return "Not needed at time of monitoring";
                case 1:return "Proactive";
                case 2: return "Reactive";
                case 3:return "Not Available";
                default:
                    return "";
            }
        }


        /**
         * Null and unmatched text fall back to 0, "Not needed at time of monitoring".
         */
        public static int getAccessibilityPos(String value){
         if(value==null||value.equalsIgnoreCase("Not needed at time of monitoring")){
             return 0;
         }else if(value.equalsIgnoreCase("Proactive")){
             return 1;
         }else if(value.equalsIgnoreCase("Reactive")){
             return 2;
         }else if(value.equalsIgnoreCase("Not Available")){
             return 3;
         }
         return 0;
        }




    /**
     * Position 0 shares the default branch and returns the empty string, so real labels start at
     * 1; "other" is lowercase as written. There is no reverse method.
     */
    public static String getMeasuringWays(int pos){
        switch (pos){
            case 1: return "Surveys";
            case 2: return "Focus group discussions";
            case 3: return "Interviews";
            case 4: return "other";
            case 0:
            default:
                return "";
        }
    }




    /**
     * As in getMeasuringWays, valid positions start at 1; 0 and anything outside 1 to 7 return the
     * empty string.
     */
    public static String getAccessibilityMeans(int pos){
        String get="";

        if(pos==1){
            get="Contact with Contractor";
        }else if(pos==2){
            get="Contact with Donor";
        }else if(pos==3){
            get="Contact with Implementing Agency";
        }else if(pos==4){
            get="Contact with Local Authorities";
        }else if(pos==5){
            get="Website";
        }else if(pos==6){
            get="Project Site Signboard";
        }else if(pos==7){
            get="Others";
        }


        return get;
    }




    /**
     * Only 0 gives "male"; every other int, including negatives and out-of-range values, gives
     * "female".
     */
    public static String getGender(int position){
        if(position==0){
            return "male";
        }else{
            return "female";
        }
    }




    /**
     * Null returns 0; any non-null text other than "male" in any case returns 1, so "" or
     * "unknown" count as position 1. The lowercase "male" from getGender comes back as 0 because
     * the comparison ignores case.
     */
    public static int getGenderPos(String selection){
        if(selection!=null && !selection.equalsIgnoreCase("Male")){
            return 1;
        }else{
            return 0;
        }
    }


    /**
     * The same position means different answers per mode: position 2 is "other" for
     * MODE_WHEN_LEARNED_PROJECT but "Public meeting" for MODE_HOW_LEARNED_PROJECT. An unknown mode
     * or position returns the empty string. Because the modes are switch case labels, they must be
     * distinct compile-time constants.
     */
    public static String getSurveyCheckboxData(int position, int mode){
        String toSend="";

            switch (mode){
                case MyConstants.Monitoring.MODE_WHEN_LEARNED_PROJECT: {
         if (position == 0) {
             toSend = "During the design";
         } else if (position == 1) {
             toSend = "At the implementation stage";
         } else if (position == 2) {
             toSend = "other";
         }
         break;
     }

                case MyConstants.Monitoring.MODE_HOW_LEARNED_PROJECT:{
                    if(position==0){
                        toSend="Local media";
                    }else if(position==1){
                        toSend="Posters at the project site or public building";
                    }else if(position==2){
                        toSend="Public meeting";
                    }else if(position==3){
                        toSend="Relatives and friends";
                    }else if(position==4){
                        toSend="other";
                    }
                    break;
                }

                // "Posters at the project site or public building" and "Public meeting" sit here
                // at positions 2 and 4 but at 1 and 2 under MODE_HOW_LEARNED_PROJECT, so the same
                // mode must be passed to getSurveyCheckboxPosition to read them back.
                case MyConstants.Monitoring.MODE_HOW_INFO_AVAILABLE: {
         if (position == 0) {
             toSend = "On a website, in English";
         } else if (position == 1) {
             toSend = "On a website, in English and local languages";
         } else if (position == 2) {
             toSend = "Posters at the project site or public building";
         } else if (position == 3) {
             toSend = "Directly through talking with the implementing agency";
         } else if (position == 4) {
             toSend = "Public meeting";
         } else if (position == 5) {
             toSend = "other";
         }
         break;
     }


                case MyConstants.Monitoring.MODE_HOW_PARTICIPATE_IN_DESIGN:{
                    if(position==0){
                        toSend="Through being surveyed";
                    }else if(position==1){
                        toSend="I belong to a committee";
                    }else if(position==2){
                        toSend="other";
                    }
                    break;
                }

            }

           return  toSend;
    }




    /**
     * Reverses getSurveyCheckboxData for the same mode; null data, an unknown mode, or text not
     * listed under that mode all reach the final return 0. The lowercase "other" from the forward
     * method matches "Other" here because case is ignored.
     */
    public static int getSurveyCheckboxPosition(String data, int mode){
        if(data==null){
            return 0;
        }
               if(mode==MyConstants.Monitoring.MODE_WHEN_LEARNED_PROJECT){

                   if (data.equalsIgnoreCase("During the design")) {
                       return 0;
                   } else if (data.equalsIgnoreCase("At the implementation stage")) {
                       return 1;
                   } else if (data.equalsIgnoreCase("other")) {
                       return 2;
                   }

               }else if(mode==MyConstants.Monitoring.MODE_HOW_LEARNED_PROJECT) {
                   if (data.equalsIgnoreCase("Local media")) {
                       return 0;
                   } else if (data.equalsIgnoreCase("Posters at the project site or public building")) {
                       return 1;
                   } else if (data.equalsIgnoreCase("Public meeting")) {
                       return 2;
                   } else if (data.equalsIgnoreCase("Relatives and friends")) {
                       return 3;
                   } else if (data.equalsIgnoreCase("Other")) {
                       return 4;
                   }
               }else if(mode==MyConstants.Monitoring.MODE_HOW_INFO_AVAILABLE) {
                   if (data.equalsIgnoreCase("On a website, in English")) {
                       return 0;
                   } else if (data.equalsIgnoreCase("On a website, in English and local languages")) {
                       return 1;
                   } else if (data.equalsIgnoreCase("Posters at the project site or public building")) {
                       return 2;
                   } else if (data.equalsIgnoreCase("Directly through talking with the implementing agency")) {
                       return 3;
                   } else if (data.equalsIgnoreCase("Public meeting")) {
                       return 4;
                   } else if (data.equalsIgnoreCase("Other")) {
                       return 5;
                   }
               }else if(mode==MyConstants.Monitoring.MODE_HOW_PARTICIPATE_IN_DESIGN) {
                   if (data.equalsIgnoreCase("Through being surveyed")) {
                       return 0;
                   } else if (data.equalsIgnoreCase("I belong to a committee")) {
                       return 1;
                   } else if (data.equalsIgnoreCase("Other")) {
                       return 2;
                   }
               }


            return 0;

    }




        /**
         * Order here is Don't Know, Yes, No; every int other than 0 and 1 returns "No".
         */
        public static String getYesNoDontKnow(int position){
        if(position==0)
        {   return "Don't Know"; }
        else if(position==1){
            return "Yes";
        }
        else{
            return "No";
        }
        }


        /**
         * Null and unknown text give 0, "Don't Know".
         */
        public static int getYesNoDontKnowPos(String selection){
        if(selection==null || selection.equalsIgnoreCase("Don't Know")){
            return 0;
        }else if(selection.equalsIgnoreCase("Yes")){
            return 1;
        }else if(selection.equalsIgnoreCase("No")){
            return 2;
        }

        return 0;
        }

    /**
     * Unlike getYesNoDontKnow, "Yes" is position 0 here and every other int is "No", so positions
     * from one family must not be passed to the other.
     */
    public static String getYesNo(int position){
        if(position==0)
        { return "Yes"; }
        else{
            return "No";
        }
    }



    /**
     * Null gives 0 ("Yes"), while any non-null text other than "yes" in any case gives 1, so
     * "Don't Know" reads as position 1, "No".
     */
    public static  int getYesNoPos(String selection){
        if(selection!=null && !selection.equalsIgnoreCase("Yes")){
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * Positions 0 to 2 match getYesNoDontKnow; every other int, such as 3 or -1, gives "In
     * Progress".
     */
    public static  String getYesNoInProgress(int position){
        if(position==0)
        {   return "Don't Know"; }
        else if(position==1){
            return "Yes";
        }
        else if(position==2){
            return "No";
        }
        else{
            return "In Progress";
        }
    }


    /**
     * Null and unmatched text return 0 ("Don't Know"); "In Progress" returns 3, so it round-trips
     * with getYesNoInProgress(3).
     */
    public static int getYesNoInProgressPos(String selection){
        if(selection==null || selection.equalsIgnoreCase("Don't Know")){
            return 0;
        }else if(selection.equalsIgnoreCase("Yes")){
            return 1;
        }else if(selection.equalsIgnoreCase("No")){
            return 2;
        }else if(selection.equalsIgnoreCase("In Progress")){
            return 3;
        }else
        {
            return 0;
        }
    }




                /**
                 * Labels start at 1; 0 and any other unlisted int return the empty string.
                 */
                public static String getProblems(int position){
                    switch (position){
                        case 1: return "Did not comply with contract that you accessed";
                        case 2: return "Insufficient materials/equipment";
                        case 3: return "Lack of maintenance";
                        case 4: return "Substandard materials/equipment";
                        case 5: return "Project was abandoned";
                        case 6: return "others";
                        case 0:
                        default: return "";
                    }
                }



    /**
     * Same scheme as getProblems, with labels at positions 1 to 11.
     */
    public static String getAwareness(int position){
        switch (position){
            case 1:return "Closed meeting with implementing agency";
            case 2:return "Closed meeting with project donor";
            case 3: return "Closed meeting with contractor";
            case 4: return "Closed meeting with government official";
            case 5: return "Community meeting";
            case 6: return "Official public hearing";
            case 7: return "Public radio";
            case 8: return "Press release";
            case 9:return "Monitoring committee";
            case 10: return "Letter to government officials";
            case 11: return "other";
            case 0:
            default: return "";
        }

    }



  /**
   * Positions 0 and 1 and any unlisted int all give "Category A"; getProjectCategoryId maps these
   * labels to resource ids rather than back to a position.
   */
  public static String getProjectCategory(int pos){
        switch(pos){
             case 2: return "Category B";
             case 3:return "Category C";
             case 4: return "Category D";
             case 1:
              case 0:
        default: return "Category A";
        }
  }

  /**
   * Returns lowercase snake-case keys, which getImplementingAgencyTypePosition reads back.
   */
  public static String getImplementingAgencyType(int pos){
        // Position 2, any higher int and negatives all fall to "not_sure".
        switch (pos){
            case 0: return "single_source";
            case 1: return "tender";
            case 2:
            default:return "not_sure";
        }
  }


    /**
     * Anything that is not null, "Single Source" (or the key "single_source") or "Tender" maps to 2.
     */
    public static int getImplementingAgencyTypePosition(String type){

        // Replacing underscores turns the key "single_source" into "single source", which then
        // matches "Single Source" ignoring case. "tender" matches the next branch and gives 1, and
        // "not_sure" and any other text fall to 2.
        if(type==null || type.replace('_', ' ').equalsIgnoreCase("Single Source")){
            return 0;
        }else if(type.equalsIgnoreCase("Tender")){
            return 1;
        }else {
            return 2;
        }

    }


 /**
  * Maps a category label to the R.id value of categoryA to categoryD, ignoring case; null and
  * unmatched labels give categoryA, matching the default in getProjectCategory.
  */
 public static int getProjectCategoryId(String category){

     if(category==null || category.equalsIgnoreCase("Category A")){
         return R.id.categoryA;
     }else if(category.equalsIgnoreCase("Category B")){
           return R.id.categoryB;
     }else if(category.equalsIgnoreCase("Category C")){
         return R.id.categoryC;
     }else if(category.equalsIgnoreCase("Category D")){
         return R.id.categoryD;
     }

     return R.id.categoryA;
 }

}
