/*
 * Static checks on form input, each returning true only when every condition holds. Most compare
 * the text against a StringDecryptor value and then test its length, digits or a pattern;
 * isDateCorrect delegates to DateBuilder to check a real calendar date and a 30-day window.
 * Several methods dereference their argument before any null check, so null or empty input can
 * throw instead of returning false.
 */
package fennorix.virtual.WSLince.Utilidades;

import strings.StringDecryptor;

import fennorix.virtual.Utils.AppUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public class InputValidator {
    
    private static final String TAG = StringDecryptor.decrypt(-2115852699418414747L);

    /**
     * Null throws NullPointerException and an empty string throws StringIndexOutOfBoundsException
     * before the length test runs. A value passes with more than 6 characters, all but the last
     * accepted by StringUtils.isNumeric, and a last character that matches the StringDecryptor
     * pattern.
     */
    public static boolean isDNICorrect(String dni){
        boolean isCorrect = false;
        StringDecryptor.decrypt(-2115851943504170651L);
        StringDecryptor.decrypt(-2115852007928680091L);

        String typeDNI = dni.substring(dni.length()-1);
        int logLevel = AppUtils.logLevel;
        if(dni.length()>6 && StringUtils.isNumeric(dni.substring(0,dni.length()-1)) && dni.substring(dni.length()-1).matches(StringDecryptor.decrypt(-2115631044746202779L))){
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * Needs more than 7 characters. The first character is not checked, the characters between the
     * first and the last must pass StringUtils.isNumeric, and the last must match the same pattern
     * as isDNICorrect; for a 9-character value, characters 2 to 8 are the numeric part.
     */
    public static boolean isDNI_NIE_Correct(String dniNie){
        boolean isCorrect = false;
        StringDecryptor.decrypt(-2115852055173320347L);
        StringDecryptor.decrypt(-2115852119597829787L);

        String typeDNINIE = dniNie.substring(dniNie.length()-1);
        int logLevel = AppUtils.logLevel;
        if(dniNie.length()>7 && StringUtils.isNumeric(dniNie.substring(1,dniNie.length()-1)) && dniNie.substring(dniNie.length()-1).matches(StringDecryptor.decrypt(-2115631044746202779L))){
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * The pattern is compiled on every call, and a match must also be at most 70 characters long;
     * null input throws NullPointerException from matcher.
     */
    public static boolean isEmailCorrect(String mail){
        Pattern patron = Pattern.compile(StringDecryptor.decrypt(-2115851604201754267L));
        if(patron.matcher(mail).matches() && mail.length()<=70){
            return true;
        }
        return false;
    }

    /**
     * Requires exactly 9 characters that pass StringUtils.isNumeric, then a first character
     * accepted by startWith6or7. The && short-circuits, so startWith6or7 is reached only with a
     * 9-character value.
     */
    public static boolean isPhoneCorrect(String number){
        boolean isCorrect = false;
        StringDecryptor.decrypt(-2115851879079661211L);
        int logLevel = AppUtils.logLevel;

        if(StringUtils.isNumeric(number) && number.length()==9 && startWith6or7(number)){
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * True only when userInput equals this StringDecryptor value; null always gives false.
     */
    public static boolean isEmpty(String userInput){
        return StringDecryptor.decrypt(-2115852695123447451L).equals(userInput);
    }

    /**
     * Null is rejected first; then the value must differ from the StringDecryptor value and be 3
     * to 25 characters long, both ends included.
     */
    public static boolean isUserCorrect(String userInput){
        boolean isCorrect = false;
        StringDecryptor.decrypt(-2115852184022339227L);
        int logLevel = AppUtils.logLevel;
        if(userInput !=null && (!StringDecryptor.decrypt(-2115852248446848667L).equals(userInput)) && minMaxCharacters(userInput,3,25)){
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * Accepts any non-null value other than the StringDecryptor value with at most 12 characters.
     */
    public static boolean isAuthoNumberCorrect(String number){
        boolean isCorrect = false;
        if(number !=null && (!StringDecryptor.decrypt(-2115852257036783259L).equals(number)) && number.length()<=12){
            isCorrect = true;
        }
        return isCorrect;
    }
    
    /**
     * Accepts any non-null value other than the StringDecryptor value with at least 15 characters;
     * content is not checked.
     */
    public static boolean isCardNumberCorrect(String number){
        boolean isCorrect = false;
        if(number !=null && (!StringDecryptor.decrypt(-2115852252741815963L).equals(number)) && number.length()>=15){
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * Compares the first character with two StringDecryptor values; an empty string throws
     * StringIndexOutOfBoundsException, which isPhoneCorrect avoids by checking the length first.
     */
    private static boolean startWith6or7(String number){
        boolean isCorrect = false;
        String firstDigit = number.substring(0,1);
        if(firstDigit.equals(StringDecryptor.decrypt(-2115852166842470043L)) || firstDigit.equals( StringDecryptor.decrypt(-2115852175432404635L))){
                isCorrect=true;
        }
        return isCorrect;
    }

    /**
     * Each part must differ from the isEmpty value, form a real date according to
     * DateBuilder.validateDate and fall within now minus 30 calendar days to now, both ends
     * included. The comparison is to the millisecond, and the validated date carries the clock
     * time of its own Calendar.getInstance call.
     */
    public static boolean isDateCorrect(String day,String month,String year) {
        boolean isCorrect = false;

        boolean isEmptyYear = InputValidator.isEmpty(year);
        if (!isEmptyYear){
            boolean isEmptyMonth = InputValidator.isEmpty(month);
            if (!isEmptyMonth){
                boolean isEmptyDay = InputValidator.isEmpty(day);
                if (!isEmptyDay){
                    Date dateV = DateBuilder.validateDate(day,month,year);
                    if (dateV == null){
                        return isCorrect;
                    }
                    Date today = new Date();
                    Date dateMenor = DateBuilder.addDays(today,-30);
                    StringDecryptor.decrypt(-2115852265626717851L);
                    StringDecryptor.decrypt(-2115852330051227291L);
                    dateMenor.toString();
                    StringDecryptor.decrypt(-2115852377295867547L);
                    dateV.toString();
                    StringDecryptor.decrypt(-2115852433130442395L);
                    today.toString();
                    int logLevel = AppUtils.logLevel;
                    boolean estaEntre = DateBuilder.isDateBetween(dateMenor,today,dateV);
                    if (estaEntre){
                        isCorrect = true;
                    }
                }
            }
        }
        return isCorrect;
    }

    /**
     * month is passed to GregorianCalendar unchanged, where 0 means January. day is accepted when
     * it does not exceed that month's actual maximum, and non-numeric input is caught and gives
     * false.
     */
    private static boolean isDayCorrect(String day,String month,String year){
        boolean isCorrect =false;
        try{
            int dayCorrect = Integer.valueOf(day);
            Calendar calendar=new GregorianCalendar(Integer.valueOf(year),Integer.valueOf(month),1);
            StringDecryptor.decrypt(-2115852480375082651L);
            StringDecryptor.decrypt(-2115852544799592091L);
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            StringDecryptor.decrypt(-2115852626403970715L);
            int logLevel = AppUtils.logLevel;
            if(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)>=dayCorrect){
                isCorrect=true;
            }
        }catch(NumberFormatException e){

        }

        return isCorrect;
    }

    /**
     * Accepts 1 to 12; non-numeric text gives false.
     */
    private static boolean isMonthCorrect(String month){
        boolean isCorrect =false;
        try{
            int monthCorrect = Integer.valueOf(month);
            if(monthCorrect>0 && monthCorrect<13){
                isCorrect=true;
            }
        }catch(NumberFormatException e){

        }
        return isCorrect;
    }

    /**
     * Both bounds are exclusive, so 2 to 9998 pass and 1 and 9999 fail.
     */
    private static boolean isYearCorrect(String year){
        boolean isCorrect =false;
        try{
            int yearCorrect = Integer.valueOf(year);
            if(1<yearCorrect && yearCorrect<9999){
                isCorrect=true;
            }
        }catch(NumberFormatException e){

        }
        return isCorrect;
    }

    /**
     * Null is not checked first: equals returns false for it, and minMaxCharacters then throws
     * NullPointerException. Otherwise the value must differ from the StringDecryptor value and be
     * 6 to 15 characters long.
     */
    public static boolean isPasswordCorrect(String password){
        boolean isCorrect = false;
        StringDecryptor.decrypt(-2115851810360184475L);
        int logLevel = AppUtils.logLevel;

        if((!StringDecryptor.decrypt(-2115851874784693915L).equals(password)) && minMaxCharacters(password,6,15)){
            isCorrect=true;
        }
        return isCorrect;
    }

    /**
     * Accepts any non-null value other than the StringDecryptor value that has exactly 5
     * characters; the characters are not checked to be digits.
     */
    public static boolean isCodeSmsCorrect(String number){
        boolean isCorrect = false;
        if(number !=null && (!StringDecryptor.decrypt(-2115852261331750555L).equals(number)) && number.length()==5){
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * Case-sensitive equality; a null password1 throws NullPointerException, while a null
     * password2 gives false.
     */
    public static boolean isNewPasswordCorrect(String password1,String password2){
        boolean isCorrect = false;
        if(password1.equals(password2)){
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * Inclusive on both ends; with 3 and 25, "abc" passes and a 26-character value fails. A null
     * param throws NullPointerException.
     */
    private static boolean minMaxCharacters(String param,int min,int max){
        return min<=param.length() && param.length()<=max;
    }

}
