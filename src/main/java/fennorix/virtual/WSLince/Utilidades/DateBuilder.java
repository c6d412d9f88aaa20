/*
 * Static date helpers that parse and format date strings with fixed patterns and locales, shift
 * dates by whole days, read fields of the current time, check calendar dates strictly and compute
 * an age in years. formatDate is the shared parser: it returns null instead of throwing, and
 * getFormattedDate and calcAge turn that null into a fallback string. passDateToString does the
 * same for a null date, and substractDays formats its result through it.
 */
package fennorix.virtual.WSLince.Utilidades;

import strings.StringDecryptor;

import fennorix.virtual.Utils.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateBuilder {
    
    /**
     * Format codes for getFormattedDate and getActualDate. getFormattedDate treats only 3 and 4
     * specially and getActualDate only 1, 2 and 5; any other code, including a code used only by
     * the other method, falls to that method's default pattern.
     */
    public static final int yyyyMMdd = 1, yyyyMMddHHmmss = 2, ddMonthyyyy = 3, hhmmss = 4, ddMMyyyyBars = 5;

    private static final String TAG = StringDecryptor.decrypt(-2115851552662146715L);

    /**
     * Parses fecha with one fixed input pattern and reformats it with the pattern chosen by
     * formato. For code 3 the text is capitalised word by word and one substring is replaced.
     * Unparsable or null input returns a fixed fallback string.
     */
    public static String getFormattedDate(String fecha, int formato){
        SimpleDateFormat Formateador;
        switch(formato){
            case ddMonthyyyy:
                Formateador = new SimpleDateFormat(StringDecryptor.decrypt(-2115850642129079963L), new Locale(StringDecryptor.decrypt(-2115850693668687515L), StringDecryptor.decrypt(-2115850706553589403L)));
                break;
            case hhmmss:
                Formateador = new SimpleDateFormat(StringDecryptor.decrypt(-2115850719438491291L), new Locale(StringDecryptor.decrypt(-2115850758093196955L), StringDecryptor.decrypt(-2115850770978098843L)));
                break;
            default:
                Formateador = new SimpleDateFormat(StringDecryptor.decrypt(-2115850783863000731L), new Locale(StringDecryptor.decrypt(-2115850835402608283L), StringDecryptor.decrypt(-2115850848287510171L)));
        }
        Date device_date = formatDate(fecha,new SimpleDateFormat(StringDecryptor.decrypt(-2115850861172412059L), new Locale(StringDecryptor.decrypt(-2115850925596921499L), StringDecryptor.decrypt(-2115850938481823387L)))) ;
        if (device_date != null) {
            String fechaFormateada= Formateador.format(device_date);
            if(formato==3)fechaFormateada= StringUtils.capitalizeAll(  fechaFormateada).replace( StringDecryptor.decrypt(-2115850951366725275L),   StringDecryptor.decrypt(-2115850959956659867L));
            return fechaFormateada;
        } else {
            return StringDecryptor.decrypt(-2115850964251627163L);
        }
    }

    /**
     * Both ends are inclusive: with from on 1 January and to on 31 January, a date equal to 31
     * January is neither before from nor after to, so the result is true.
     */
    public static boolean isDateBetween(Date from, Date to, Date date) {
        return !(date.before(from) || date.after(to));
    }

    /**
     * fecha must parse with this pattern; otherwise formatDate returns null and getTime throws
     * NullPointerException. Ndays may be negative, and Calendar.add carries over month and year
     * ends.
     */
    public static Date addDays(String fecha,int Ndays){
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(-2115851084510711451L), new Locale(StringDecryptor.decrypt(-2115851170410057371L), StringDecryptor.decrypt(-2115851183294959259L)));
        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(formatDate(fecha, sdf).getTime());
        c.add(Calendar.DAY_OF_MONTH,Ndays);
        Date device_date = c.getTime();
        return device_date;
    }

    /**
     * Formats the current instant in the default time zone with the pattern chosen by formato.
     */
    public static String getActualDate(int formato){
        Date Actual = new Date();
        SimpleDateFormat Formateador;
        switch(formato){
            case yyyyMMdd:
                Formateador = new SimpleDateFormat(StringDecryptor.decrypt(-2115850350071303835L), new Locale(StringDecryptor.decrypt(-2115850388726009499L), StringDecryptor.decrypt(-2115850401610911387L)));
                break;
            case yyyyMMddHHmmss:
                Formateador = new SimpleDateFormat(StringDecryptor.decrypt(-2115850414495813275L),new Locale(StringDecryptor.decrypt(-2115850478920322715L), StringDecryptor.decrypt(-2115850491805224603L)));
                break;
            case ddMMyyyyBars:
                Formateador = new SimpleDateFormat(StringDecryptor.decrypt(-2115850504690126491L), new Locale(StringDecryptor.decrypt(-2115850551934766747L), StringDecryptor.decrypt(-2115850564819668635L)));
                break;
            default:
                Formateador = new SimpleDateFormat(StringDecryptor.decrypt(-2115850577704570523L), new Locale(StringDecryptor.decrypt(-2115850616359276187L), StringDecryptor.decrypt(-2115850629244178075L)));
        }
        return Formateador.format(Actual);
    }

    /**
     * Moves back by days calendar days (a negative count moves forward) and formats the result
     * with passDateToString.
     */
    public static String substractDays(Date date,int days){
        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(date.getTime());
        c.add(Calendar.DAY_OF_MONTH,-days);
        return passDateToString(new Date(c.getTimeInMillis()));
    }

    public static String passDateToString(Date date){
        // A null date yields a fixed fallback string instead of an exception.
        DateFormat df = new SimpleDateFormat(StringDecryptor.decrypt(-2115850968546594459L), Locale.FRANCE);
        if (date != null) {
            return df.format(date);
        } else {
            return StringDecryptor.decrypt(-2115851007201300123L);
        }
    }

    public static int getActualYear(){
        GregorianCalendar cal = new GregorianCalendar();
        return cal.get(GregorianCalendar.YEAR);
    }

    /**
     * Calendar months are zero-based, so January returns 0 and December returns 11.
     */
    public static int getMonthOfYear(){
        GregorianCalendar cal = new GregorianCalendar();
        return cal.get(GregorianCalendar.MONTH);
    }

    /**
     * Week numbering follows the default locale's first day of week and minimal days in the first
     * week.
     */
    public static int getWeekOfYear(){
        GregorianCalendar cal = new GregorianCalendar();
        return cal.get(GregorianCalendar.WEEK_OF_YEAR);
    }

    public static int getDayOfYear(){
        GregorianCalendar cal = new GregorianCalendar();
        return cal.get(GregorianCalendar.DAY_OF_YEAR);
    }

    /**
     * With leniency off, an impossible date such as day 31 with month 4 makes getTime throw
     * IllegalArgumentException, and non-numeric text throws NumberFormatException in
     * Integer.valueOf. Either returns null. The month is reduced by one because Calendar months
     * start at 0; the time of day stays at the moment getInstance ran.
     */
    public static Date validateDate(String day, String month, String year) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setLenient(false);
            calendar.set(Calendar.DATE, Integer.valueOf(day));
            calendar.set(Calendar.MONTH, Integer.valueOf(month) - 1);
            calendar.set(Calendar.YEAR, Integer.valueOf(year));

            Date date = calendar.getTime();
            StringDecryptor.decrypt(-2115851286374174363L);
            StringDecryptor.decrypt(-2115851337913781915L);
            StringDecryptor.decrypt(-2115851402338291355L);
            StringDecryptor.decrypt(-2115851410928225947L);
            int logLevel = AppUtils.logLevel;
            return  date ;
        }catch (Exception e){
            StringDecryptor.decrypt(-2115851419518160539L);
            StringDecryptor.decrypt(-2115851471057768091L);
            StringDecryptor.decrypt(-2115851535482277531L);
            StringDecryptor.decrypt(-2115851544072212123L);
            int logLevel = AppUtils.logLevel;
            return null;
        }

    }

    /**
     * Catches ParseException for text that does not fit the pattern and NullPointerException for
     * null text, and returns null in both cases, so callers must check for null.
     */
    public static Date formatDate(String fecha, SimpleDateFormat formato) {
        try {
            return formato.parse(fecha);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like the string overload but takes a Date, so it has no parse step; a null date throws
     * NullPointerException.
     */
    public static Date addDays(Date date,int days){
        Calendar c = new GregorianCalendar();
        c.setTimeInMillis(date.getTime());
        c.add(Calendar.DAY_OF_MONTH,days);
        return c.getTime();
    }

    /**
     * Reads hour of day (0 to 23), minute and second from the current time and passes them, in
     * that order, to String.format with a fixed locale and pattern.
     */
    public static String getHour() {
        GregorianCalendar cal = new GregorianCalendar();
        int hora = cal.get(GregorianCalendar.HOUR_OF_DAY);
        int minuto = cal.get(GregorianCalendar.MINUTE);
        int segundo=cal.get(GregorianCalendar.SECOND);
        return String.format(new Locale(StringDecryptor.decrypt(-2115851196179861147L), StringDecryptor.decrypt(-2115851209064763035L)), StringDecryptor.decrypt(-2115851221949664923L), hora,minuto,segundo);
    }

    /**
     * Whole days are the millisecond difference divided by 86,400,000, and years are days divided
     * by 365 with leap days ignored; for example, 3653 days gives 10. A future birth date gives a
     * negative difference, which truncates toward zero for less than a year. Unparsable input
     * returns a fallback string.
     */
    public static String calcAge(String birthdate){
        Date date = formatDate(birthdate,new SimpleDateFormat(StringDecryptor.decrypt(-2115851011496267419L), new Locale(StringDecryptor.decrypt(-2115851050150973083L), StringDecryptor.decrypt(-2115851063035874971L)))) ;
        if (date != null){
            Date currentDate = new Date();
            long edadMiliseg = currentDate.getTime() - date.getTime();
            long edadDias = edadMiliseg / (1000 * 60 * 60 * 24);
            long edadAnios =edadDias/365;
            return StringDecryptor.decrypt(-2115851075920776859L)+edadAnios;
        }else{
            return StringDecryptor.decrypt(-2115851080215744155L);
        }
    }

}
