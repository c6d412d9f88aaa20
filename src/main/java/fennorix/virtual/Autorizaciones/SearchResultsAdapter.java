/*
 * Feeds four different lists through one BaseAdapter, and the constructor used sets mode: 0 for a
 * list of strings shown in ConsultarAutorizacionesFragment, 1 for provider results held by
 * ResultadoBusquedaMedico2Activity, 2 for a list of DatosCopago, and 3, handled by every default
 * branch, for EspecialidadHyperion items kept on PedirCitaFragment3. getCount, getItem and getView
 * each switch on mode and read rows either from inflater2 or from a list owned by the object in
 * source. getView also writes to these same two fields while binding: a view holder goes into
 * source in mode 2, and into inflater2 in mode 1 and the search text in mode 3. In each mode the
 * field that gets overwritten is the one that mode does not read its rows from. Provider rows are
 * bound in bindProviderView, which also posts delayed LocationWaitRunnable calls and attaches
 * click listeners that receive this adapter.
 */
package fennorix.virtual.Autorizaciones;

import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fennorix.virtual.BuscarMedico.ActionClickListener;
import fennorix.virtual.BuscarMedico.LocationWaitRunnable;
import fennorix.virtual.BuscarMedico.ResultClickListener;
import fennorix.virtual.BuscarMedico.ResultViewHolder;
import fennorix.virtual.BuscarMedico.ResultadoBusquedaMedico2Activity;
import fennorix.virtual.Home.CopagoFragment;
import fennorix.virtual.Home.CopagoViewHolder;
import fennorix.virtual.ItemViewHolder5;
import fennorix.virtual.PedirCitaFragment3;
import fennorix.virtual.R;
import fennorix.virtual.Respuestas.DatosCopago;
import fennorix.virtual.Respuestas.DatosProvider;
import fennorix.virtual.Respuestas.EspecialidadHyperion;
import fennorix.virtual.Respuestas.LiteralEtiquetas;
import fennorix.virtual.Respuestas.PolizaVisibilidad;
import fennorix.virtual.Utils.AppUtils;
import fennorix.virtual.Utils.AppUtils2;

import com.google.android.gms.internal.firebase_ml.a2_2;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsAdapter extends BaseAdapter {

    /**
     * Fixed by the constructor. Values 0 to 2 match their switch cases, and 3 falls through to
     * every default branch.
     */
    public final int mode;
    public LayoutInflater inflater;
    /**
     * Holds the row list in modes 0 and 2 (a List<String> or a List<DatosCopago>). In mode 3 it
     * starts as a StringDecryptor string and then holds the search field text after each bind. In
     * mode 1 it holds the last ResultViewHolder bound.
     */
    public Object inflater2;
    /**
     * The owning screen in modes 0, 1 and 3, cast back to its concrete type inside each switch. In
     * mode 2 it starts null and then holds the last CopagoViewHolder bound.
     */
    public Object source;

    /**
     * The inflater comes from the fragment's activity through getSystemService(Class). The list
     * reference is stored as given, so getCount sees later changes to that same list.
     */
    public SearchResultsAdapter(ConsultarAutorizacionesFragment fragment, List<String> data) {
        mode = 0;
        source = fragment;
        inflater=null;
        inflater=(LayoutInflater) fragment.activity.getSystemService(LayoutInflater.class);
        inflater2=data;
    }

    /**
     * No list is passed here: getCount and getItem read activity.providers on every call, so the
     * adapter follows whatever list the activity currently holds.
     */
    public SearchResultsAdapter(ResultadoBusquedaMedico2Activity activity) {
        mode = 1;
        source = activity;
        inflater2=null;
        inflater= LayoutInflater.from(activity.activity);
    }

    /**
     * source stays null because mode 2 takes its rows only from inflater2.
     */
    public SearchResultsAdapter(CopagoFragment fragment, ArrayList<DatosCopago> items) {
        mode = 2;
        source = null;
        inflater=LayoutInflater.from(fragment.activity);
        inflater2=items;
    }

    /**
     * The items are stored on the fragment's listItems rather than in this adapter, replacing any
     * list the fragment held, and mode 3 reads them back through source.
     */
    public SearchResultsAdapter(PedirCitaFragment3 fragment, List<EspecialidadHyperion> items) {
        mode = 3;
        source = fragment;
        inflater2= strings.StringDecryptor.decrypt(-2115604317164719771L);
        inflater=LayoutInflater.from(fragment.pedirCitaActivity);
        fragment.listItems=items;
    }

    @Override
    public int getCount() {
        // Modes 1 and 3 return 0 when the owner's list is null. Modes 0 and 2 cast inflater2 with
        // no null check, so the list handed to their constructor must not be null.
        switch(mode){
            case 0: return ((List<String>) inflater2).size();
            case 1: {
                List<DatosProvider> providers = ((ResultadoBusquedaMedico2Activity) source).providers;
                return providers != null ? providers.size() : 0;
            }
            case 2: return ((List<DatosCopago>) inflater2).size();
            default:{
                List<EspecialidadHyperion> list = ((PedirCitaFragment3) source).listItems;
                return list != null ? list.size():0;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        switch (mode){
            // Mode 0 returns the position itself (boxed as an Integer), not the string stored at
            // that position.
            case 0: return position;
            case 1:
                // The activity's current list is read on each call. A null list gives a count of
                // 0, so the list view has no position to request here.
                DatosProvider providers = ((ResultadoBusquedaMedico2Activity) source).providers.get(position);
                return providers;
            case 2: return ((List<DatosCopago>) inflater2).get(position);
            default:
                List<EspecialidadHyperion> list = ((PedirCitaFragment3) source).listItems;
                return list !=null? list.get(position):null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Every mode uses the position as the id, so an id follows the slot and not the item when
        // the data is reordered.
        switch (mode){
            case 0: return position;
            case 1: return position;
            case 2: return position;
            default: return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = inflater;
        switch (mode){
            case 0: {
                // Mode 0 keeps no view holder, so headerText is looked up again on every bind,
                // recycled or not.
                if(convertView==null){
                    // Inflating with a null root means layout params declared on the row's root
                    // element are not applied.
                    convertView=layoutInflater.inflate(2131492987, null);
                }
                List<String> thisData = (List<String>) inflater2;
                TextView letterText = convertView.findViewById(R.id.headerText);
                letterText.setText(thisData.get(position));
                String letterD=thisData.get(position);
                // Example: with entries A, B and C and bandejaProcedureTV showing B, the text of
                // row B is set GONE while rows A and C stay visible.
                String letter = ((ConsultarAutorizacionesFragment) source).bandejaProcedureTV.getText().toString();
                // the entry equal to the current header is hidden
                if(letterD.contentEquals(letter)){
                    letterText.setVisibility(View.GONE);
                }else {
                    // This reset is needed because a recycled view may have been hidden for an
                    // earlier position.
                    letterText.setVisibility(View.VISIBLE);
                }
                return convertView;
            }
            case 1:return bindProviderView(position, convertView, parent);
            case 2:{
                List<DatosCopago> data = (List<DatosCopago>) inflater2;
                // Any exception while binding a copago row is printed and swallowed. The row then
                // keeps only the fields set before the failure.
                try{
                    DatosCopago thisData = null;
                    CopagoViewHolder holder=null;
                    if(convertView==null){
                        convertView=layoutInflater.inflate(2131493001,null);
                        holder=new CopagoViewHolder();
                        // The holder is copied into source for both new and recycled views. Mode 2
                        // reads nothing back from source.
                        source=holder;
                        holder.nameText = convertView.findViewById(R.id.copagoName);
                        holder.leftImage = convertView.findViewById(R.id.copagoLeftImage);
                        holder.rightImage = convertView.findViewById(R.id.copagoRightImage);
                        holder.dateText = convertView.findViewById(R.id.copagoDateText);
                        holder.serviceText = convertView.findViewById(R.id.copagoServiceText);
                        holder.amountIntegerText = convertView.findViewById(R.id.amountInteger);
                        holder.amountDecimalText = convertView.findViewById(R.id.amountDecimal);
                        holder.patientText = convertView.findViewById(R.id.copagoPatientText);
                        convertView.setTag(holder);
                    }else {
                        holder=(CopagoViewHolder) convertView.getTag();
                        source=holder;
                    }
                    thisData = data.get(position);
                    // Every text field is cleared first, so a recycled row shows no leftover
                    // values from its previous item when a later step throws or is skipped.
                    holder.nameText.setText("");
                    holder.dateText.setText("");
                    holder.patientText.setText("");
                    holder.serviceText.setText("");
                    holder.amountIntegerText.setText("");
                    holder.amountDecimalText.setText("");
                    // poliza_copago is parsed as JSON into a PolizaVisibilidad. Its poliza and
                    // producto parts feed the patient name, header and icons below, so a null
                    // result or a missing part throws into the outer catch.
                    PolizaVisibilidad poliza = new com.google.gson.Gson().fromJson(data.get(position).poliza_copago, PolizaVisibilidad.class);
                    if(thisData!=null && AppUtils.isNotEmpty(thisData.FEC_VENCIMIENTO)){
                        // Takes the seven characters at indexes 3 to 9. A FEC_VENCIMIENTO shorter
                        // than 10 characters throws, and the outer catch ends the bind with only
                        // the cleared fields.
                        String reformatDate = thisData.FEC_VENCIMIENTO.substring(3,10);
                        if(AppUtils.isNotEmpty(reformatDate)){
                            reformatDate = AppUtils2.reformatDate(reformatDate,strings.StringDecryptor.decrypt(-2116485554259545755L),strings.StringDecryptor.decrypt(-2116485588619284123L));
                            holder.dateText.setText(AppUtils.toCamelCase(reformatDate));
                        }else {
                            holder.dateText.setText(strings.StringDecryptor.decrypt(-2116485631568957083L));
                        }
                    }

                    // Joins NOMBRE, APELLIDO1 and APELLIDO2, each camel-cased, with a
                    // StringDecryptor string between each pair.
                    holder.patientText.setText(AppUtils.toCamelCase(poliza.poliza.NOMBRE)+ strings.StringDecryptor.decrypt(-2116485635863924379L)+AppUtils.toCamelCase(poliza.poliza.APELLIDO1)+ strings.StringDecryptor.decrypt(-2116485644453858971L)+
                            AppUtils.toCamelCase(poliza.poliza.APELLIDO2));
                    holder.serviceText.setText(AppUtils.toCamelCase(thisData.DES_SERVICIO));
                    String tipo = poliza.producto.DES_SUBRAMO;
                    tipo = tipo.toUpperCase();
                    holder.nameText.setText(tipo);
                    // COD_RAMO and COD_SUBRAMO must parse as integers. A non-numeric value throws
                    // NumberFormatException into the outer catch, after the name, patient and
                    // service texts are already set.
                    int cod_ramo = Integer.parseInt(poliza.producto.COD_RAMO);
                    int subramo = Integer.parseInt(poliza.producto.COD_SUBRAMO);
                    // Only codes 1 to 5 set the two images, and any other code leaves them
                    // unchanged. Within code 1, subramo 2 picks a different left image while the
                    // right image is the same in both branches.
                    switch (cod_ramo){
                        case 1:
                            if (subramo==2) {
                                holder.rightImage.setImageResource(2131231068);
                                holder.leftImage.setImageResource(2131231169);
                            }else {
                                holder.rightImage.setImageResource(2131231068);
                                holder.leftImage.setImageResource(2131231172);
                            }
                            break;
                        case 2:
                            holder.leftImage.setImageResource(2131231170);
                            holder.rightImage.setImageResource(2131231071);
                            break;
                        case 3:
                            holder.leftImage.setImageResource(2131231167);
                            holder.rightImage.setImageResource(2131231067);
                            break;
                        case 4:
                            holder.leftImage.setImageResource(2131231173);
                            holder.rightImage.setImageResource(2131231077);
                            break;
                        case 5:
                            holder.leftImage.setImageResource(2131231168);
                            holder.rightImage.setImageResource(2131231069);
                            break;
                    }
                    try {
                        // IMP_TALON has one StringDecryptor string replaced by another before
                        // Double.valueOf parses it. The parsed number is then formatted with a
                        // StringDecryptor pattern.
                        String division=thisData.IMP_TALON.replace(strings.StringDecryptor.decrypt(-2116485653043793563L),strings.StringDecryptor.decrypt(-2116485661633728155L));
                        Double amountDouble=Double.valueOf(division);
                        String amount=String.format(strings.StringDecryptor.decrypt(-2116485670223662747L),amountDouble);
                        strings.StringDecryptor.decrypt(-2116485691698499227L);
                        strings.StringDecryptor.decrypt(-2116485743238106779L);
                        strings.StringDecryptor.decrypt(-2116485794777714331L);
                        strings.StringDecryptor.decrypt(-2116485846317321883L);
                        // split[1] needs the formatted text to contain the separator. Without it,
                        // ArrayIndexOutOfBoundsException sends control to the catch below.
                        String[] split=amount.split(strings.StringDecryptor.decrypt(-2116485915036798619L));
                        String integerAmount=split[0];
                        String decimalAmount=split[1];
                        holder.amountIntegerText.setText(integerAmount);
                        holder.amountDecimalText.setText(String.valueOf(decimalAmount+ strings.StringDecryptor.decrypt(-2116485923626733211L)));
                    }catch (Exception ex){
                        ex.printStackTrace();
                        String amount=thisData.IMP_TALON;
                        String[] split=amount.split(strings.StringDecryptor.decrypt(-2116485936511635099L));
                        if(split.length==2){
                            holder.amountIntegerText.setText(split[0]);
                            holder.amountDecimalText.setText(String.valueOf(split[1]+ strings.StringDecryptor.decrypt(-2116485945101569691L)));
                        }else {
                            holder.amountIntegerText.setText(thisData.IMP_TALON);
                            holder.amountDecimalText.setText(strings.StringDecryptor.decrypt(-2116485957986471579L));
                        }

                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }

                return convertView;
            }
            default: {
                ItemViewHolder5 viewHolder;
                if (convertView == null) {
                    viewHolder = new ItemViewHolder5();
                    // Unlike modes 0 and 2, this inflates against the parent without attaching, so
                    // the row's layout params are kept.
                    convertView = layoutInflater.inflate(2131493008, parent, false);
                    viewHolder.titleText = (TextView) convertView.findViewById(R.id.titleText);
                    viewHolder.subtitleText =  convertView.findViewById(R.id.subtitleText);
                    viewHolder.iconImage = convertView.findViewById(R.id.iconImage);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ItemViewHolder5) convertView.getTag();
                }
                // Every bind first resets to the default state (subtitle hidden, icon shown),
                // because a recycled row may carry the opposite state.
                viewHolder.subtitleText.setVisibility(View.GONE);
                viewHolder.iconImage.setVisibility(View.VISIBLE);
                EspecialidadHyperion thisData = (EspecialidadHyperion) ((PedirCitaFragment3) source).listItems.get(position);
                // Specialities whose con_videoconsulta is false swap the default: the subtitle
                // shows and the icon hides.
                if(!thisData.con_videoconsulta){
                    viewHolder.subtitleText.setVisibility(View.VISIBLE);
                    viewHolder.iconImage.setVisibility(View.GONE);
                }
                String value = AppUtils.toCamelCase(thisData.Name);
                // The search text is read fresh from searchField on every bind. It is kept in
                // inflater2, which mode 3 uses for nothing else.
                inflater2= ((PedirCitaFragment3) source).searchField.getText().toString();
                if (AppUtils.isNotEmpty((String) inflater2)){
                    // mark the part of the name that matches the search text, ignoring accents
                    String searchText = AppUtils.replaceCharacters((String) inflater2);
                    String normalizedValue = AppUtils.replaceCharacters(value).toLowerCase();
                    // The match is searched in an accent-free, lower-cased copy. The same index
                    // and length are then cut from the original value, so the two only line up
                    // while replaceCharacters keeps the string length.
                    int startIndex = normalizedValue.indexOf(searchText.toLowerCase());
                    if(startIndex>=0){
                        // Example: value "Cardiologia" with search "dio" gives startIndex 3, so
                        // found is substring(3, 6), which is "dio".
                        String found = value.substring(startIndex,startIndex+searchText.length());
                        StringBuilder builder = new StringBuilder();
                        a2_2.n(-2115604321459687067L, builder, found);
                        // String.replace swaps every occurrence of found in value, not only the
                        // one at startIndex. The replacement is the a2_2.n output plus a closing
                        // StringDecryptor string.
                        String newValue=value.replace(found,builder.append(strings.StringDecryptor.decrypt(-2115604338639556251L)).toString());
                        value=newValue;
                        // A second marking pass runs only when the normalized search text contains
                        // one of five StringDecryptor strings. It searches, ignoring case, for the
                        // raw unnormalized search text inside the value already marked by the
                        // first pass.
                        if(searchText.contains(strings.StringDecryptor.decrypt(-2115604360114392731L))||searchText.contains(strings.StringDecryptor.decrypt(-2115604368704327323L))||
                                searchText.contains(strings.StringDecryptor.decrypt(-2115604377294261915L))||searchText.contains(strings.StringDecryptor.decrypt(-2115604385884196507L))||
                                searchText.contains(strings.StringDecryptor.decrypt(-2115604394474131099L))){
                            int startSearchIndex=value.toLowerCase().indexOf(((String)inflater2).toLowerCase());
                            if(startSearchIndex!=-1){
                                String string = value.substring(startSearchIndex, ((String) inflater2).length() + startSearchIndex);
                                StringBuilder builder2 = new StringBuilder();
                                a2_2.n(-2115604403064065691L, builder2, string);
                                String replacedValue=value.replace(string,builder2.append(strings.StringDecryptor.decrypt(-2115604420243934875L)).toString());
                                value=replacedValue;
                            }
                        }
                    }
                    // The marked value goes through Html.fromHtml, so the strings inserted above
                    // are read as markup rather than shown as text.
                    viewHolder.titleText.setText(Html.fromHtml(value));
                }else{
                    int logLevel = PedirCitaFragment3.DEFAULT_TAB;
                    strings.StringDecryptor.decrypt(-2115604441718771355L);
                    // With an empty search the plain camel-cased name is set, with no HTML step.
                    viewHolder.titleText.setText(value);
                }
                return convertView;
            }
        }
    }

    /**
     * Binds one row of activity.providers. Everything runs inside a try, so a failure prints the
     * stack trace and returns the view partly bound, or returns null if inflation itself failed.
     */
    private View bindProviderView(int position, View convertView, ViewGroup parent) {
        ResultadoBusquedaMedico2Activity activity = (ResultadoBusquedaMedico2Activity) source;
        View view=null;
        try {
            ResultViewHolder holder;
            if (convertView != null) {
                view = convertView;
                holder = (ResultViewHolder) convertView.getTag();
                // The holder is stored in inflater2 for both recycled and new views. Mode 1 reads
                // its rows only through source.
                inflater2 = holder;
            } else {
                // A null root here too, so the row's root layout params are dropped, as in mode 0.
                view = inflater.inflate(2131493016, null);
                holder = new ResultViewHolder();
                inflater2 = holder;
                holder.titleText = (TextView) view.findViewById(R.id.titulo);
                holder.subtitleText = (TextView) view.findViewById(R.id.detalle);
                holder.addressText = (TextView) view.findViewById(R.id.direccion);
                holder.phoneText = (TextView) view.findViewById(R.id.telefono);
                holder.emailText = (TextView) view.findViewById(R.id.correo_electronico);
                holder.webText = (TextView) view.findViewById(R.id.web);
                holder.secondaryIcon = (ImageView) view.findViewById(R.id.imgVisitas);
                holder.primaryIcon = (ImageView) view.findViewById(R.id.icono_fav);
                holder .priceText = (TextView) view.findViewById(R.id.price);
                // looked up, but not kept in the holder
                ImageView extraIcon = (ImageView) view.findViewById(2131297167);
                holder.topContainer = view.findViewById(R.id.topContainer);
                holder .bottomContainer = view.findViewById(R.id.bottomContainer);
                holder .leftBadge = view.findViewById(R.id.leftBadge);
                holder .rightBadge = view.findViewById(R.id.rightBadge);
                holder .centerBadge = view.findViewById(R.id.centerBadge);
                view.setTag(holder);
            }
            DatosProvider thisProvider = activity.providers.get(position);
            int selection = ResultadoBusquedaMedico2Activity.DEFAULT_MODE;
            strings.StringDecryptor.decrypt(-2116251126354595483L);
            new com.google.gson.Gson().toJson(thisProvider);
            int defaultCode = AppUtils.DEFAULT_CODE;
            // The provider type text is shown in phoneText and drives the seven checks below. Each
            // check tests for a StringDecryptor substring and, on a match, sets the secondary
            // icon, the price label, its background and the phoneText colour.
            final String tipo = AppUtils.mapDocumentType(thisProvider.ProviderTypeId);
            holder.phoneText.setText(tipo);
            // The checks are independent ifs, so when several match, the last match wins. When
            // none match, a recycled row keeps its previous icon, label and colour.
            if (tipo.toLowerCase().contains(strings.StringDecryptor.decrypt(-2116251165009301147L))) {
                holder.secondaryIcon.setImageResource(2131231042);
                holder.priceText.setText(strings.StringDecryptor.decrypt(-2116251216548908699L));
                holder.priceText.setBackgroundResource(2131230923);
                holder.phoneText.setTextColor(activity.getResources().getColor(2131099732));
            }
            if (tipo.toLowerCase().contains(strings.StringDecryptor.decrypt(-2116251229433810587L))) {
                holder.secondaryIcon.setImageResource(2131231015);
                holder.priceText.setText(strings.StringDecryptor.decrypt(-2116251259498581659L));
                holder.priceText.setBackgroundResource(2131230917);
                holder.phoneText.setTextColor(activity.getResources().getColor(2131099721));
            }
            if (tipo.toLowerCase().contains(strings.StringDecryptor.decrypt(-2116251268088516251L))) {
                holder.secondaryIcon.setImageResource(2131231034);
                holder.priceText.setText(strings.StringDecryptor.decrypt(-2116251306743221915L));
                holder.priceText.setBackgroundResource(2131230921);
                holder.phoneText.setTextColor(activity.getResources().getColor(2131099728));
            }
            if (tipo.toLowerCase().contains(strings.StringDecryptor.decrypt(-2116251315333156507L))) {
                holder.secondaryIcon.setImageResource(2131231040);
                holder.priceText.setText(strings.StringDecryptor.decrypt(-2116251366872764059L));
                holder.priceText.setBackgroundResource(2131230922);
                holder.phoneText.setTextColor(activity.getResources().getColor(2131099730));
            }
            if (tipo.toLowerCase().contains(strings.StringDecryptor.decrypt(-2116251375462698651L))) {
                holder.secondaryIcon.setImageResource(2131231060);
                holder.priceText.setText(strings.StringDecryptor.decrypt(-2116251422707338907L));
                holder.priceText.setBackgroundResource(2131230927);
                holder.phoneText.setTextColor(activity.getResources().getColor(2131099737));
            }
            if (tipo.toLowerCase().contains(strings.StringDecryptor.decrypt(-2116251431297273499L))) {
                holder.secondaryIcon.setImageResource(2131231049);
                holder.priceText.setText(strings.StringDecryptor.decrypt(-2116251457067077275L));
                holder.priceText.setBackgroundResource(2131230925);
                holder.phoneText.setTextColor(activity.getResources().getColor(2131099733));
            }

            // This seventh check sets the same image, background and colour resources as the first
            // check, with its own label string.
            if (tipo.toLowerCase().contains(strings.StringDecryptor.decrypt(-2116251465657011867L))) {
                holder.secondaryIcon.setImageResource(2131231042);
                holder.priceText.setText(strings.StringDecryptor.decrypt(-2116251495721782939L));
                holder.priceText.setBackgroundResource(2131230923);
                holder.phoneText.setTextColor(activity.getResources().getColor(2131099732));
            }
            // The top container shows only when BusinessGroup is exactly 1.
            if (thisProvider.BusinessGroup == 1) {
                holder.topContainer.setVisibility(View.VISIBLE);
            } else {
                holder.topContainer.setVisibility(View.GONE);
            }

            holder.subtitleText.setText(AppUtils.toCamelCase(thisProvider.Name));
            // supertext becomes the camel-cased NameInfra, with a separator and SpecialityName
            // appended when both are non-empty. Without NameInfra it is SpecialityName alone, and
            // an empty result hides titleText.
            String supertext = strings.StringDecryptor.decrypt(-2116251508606684827L);
            if (AppUtils.isNotEmpty(thisProvider.NameInfra)) {
                supertext = AppUtils.toCamelCase(thisProvider.NameInfra);
                if (AppUtils.isNotEmpty(thisProvider.SpecialityName)) {
                    supertext = supertext + strings.StringDecryptor.decrypt(-2116251512901652123L) + AppUtils.toCamelCase(thisProvider.SpecialityName);
                }
            } else {
                supertext = AppUtils.toCamelCase(thisProvider.SpecialityName);
            }
            if (AppUtils.isNotEmpty(supertext)) {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(supertext);
            } else {
                holder.titleText.setVisibility(View.GONE);
            }
            if (AppUtils.isNotEmpty(thisProvider.Collegiate)) {
                holder.emailText.setVisibility(View.VISIBLE);
                // The collegiate number is shown after a string resource label and a
                // StringDecryptor separator.
                holder.emailText.setText(activity.getString(2131821184)+strings.StringDecryptor.decrypt(-2116251530081521307L)+thisProvider.Collegiate);
            } else {
                holder.emailText.setVisibility(View.GONE);
            }
            // Up to three Languajes entries become badges, filled in the order left, right,
            // center, and unused slots are cleared with resource 0. Example: two languages set the
            // left and right badges and clear the center one. A null or empty list hides the whole
            // bottom container instead.
            if (thisProvider.Languajes != null && thisProvider.Languajes.size() > 0) {
                holder.leftBadge.setImageResource(AppUtils.getIconResource(thisProvider.Languajes.get(0)));
                if (thisProvider.Languajes.size() > 1) {
                    holder.rightBadge.setImageResource(AppUtils.getIconResource(thisProvider.Languajes.get(1)));
                    if (thisProvider.Languajes.size() > 2) {
                        holder.centerBadge.setImageResource(AppUtils.getIconResource(thisProvider.Languajes.get(2)));
                    } else holder.centerBadge.setImageResource(0);
                } else {
                    holder.rightBadge.setImageResource(0);
                    holder.centerBadge.setImageResource(0);
                }
                holder.bottomContainer.setVisibility(View.VISIBLE);
            } else {
                holder.bottomContainer.setVisibility(View.GONE);
            }
            // The web link starts visible only when Tuotempo_Online_Appointment is non-empty,
            // differs from a StringDecryptor string, and activity.isAuthorized is false. Every
            // later check can only hide it again, never show it.
            if (AppUtils.isNotEmpty(thisProvider.Tuotempo_Online_Appointment) &&
                    !thisProvider.Tuotempo_Online_Appointment.contentEquals(strings.StringDecryptor.decrypt(-2116251538671455899L)) &&
                    !activity.isAuthorized) {
                holder.webText.setVisibility(View.VISIBLE);
                // The listener receives the row position, the constant 0, this adapter and the
                // provider.
                holder.webText.setOnClickListener(new ResultClickListener(position, 0, this, thisProvider));
            } else {
                holder.webText.setVisibility(View.GONE);
            }
            try {
                // When a policy is loaded and AppUtils2.isUnder15 returns false for its
                // FEC_NACIMIENTO, providers with SpecialityId 2 lose the link. Exceptions in this
                // block are only printed.
                if (activity.polizaVisibility != null) {
                    if (activity.polizaVisibility.poliza != null) {
                        if (!AppUtils2.isUnder15(activity.polizaVisibility.poliza.FEC_NACIMIENTO)) {
                            if (thisProvider.SpecialityId == 2) {
                                holder.webText.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            // The labels are loaded through loadEtiquetasCached on every row bind. They gate both
            // online appointments and favourites.
            LiteralEtiquetas etiquetas = AppUtils.loadEtiquetasCached(activity.activity);
            // Logged-out users never see the link. Logged-in users lose it when
            // ind_funcionalidadCitaOnline, upper-cased, equals a StringDecryptor string.
            if (!activity.loggedIn) {
                holder.webText.setVisibility(View.GONE);
            } else {
                if (etiquetas.ind_funcionalidadCitaOnline.toUpperCase().contentEquals(strings.StringDecryptor.decrypt(-2116251547261390491L))) {
                    holder.webText.setVisibility(View.GONE);
                }
            }
            try {
                LatLng location=activity.userLocation;
                // A latitude of exactly 0 counts as no location.
                if(location!=null&&location.latitude!=0){
                    String distance = AppUtils2.formatDistance(thisProvider.Latitude, thisProvider.Longitude, location.latitude, location.longitude);
                    if(AppUtils.isNotEmpty(distance)){
                        int locationSelection = ResultadoBusquedaMedico2Activity.DEFAULT_MODE;
                        strings.StringDecryptor.decrypt(-2116251555851325083L);
                        holder.addressText.setText(distance);
                        holder.addressText.setVisibility(View.VISIBLE);
                    } else {
                        // An empty distance hides the address and posts a LocationWaitRunnable
                        // with argument 0 after 2000 ms. Each such bind creates its own Handler
                        // and delayed call on the current thread's looper.
                        holder.addressText.setVisibility(View.GONE);
                        Handler handler = new Handler();
                        handler.postDelayed(new LocationWaitRunnable(this, handler, 0), 2000);
                    }
                } else {
                    // no location yet: try again later
                    holder.addressText.setVisibility(View.GONE);
                    Handler handler = new Handler();
                    // Here the runnable gets argument 1 and a 1000 ms delay, and again each bind
                    // posts its own.
                    handler.postDelayed(new LocationWaitRunnable(this, handler, 1), 1000);
                }
            }catch(Exception e) {
                e.printStackTrace();
                // Any failure while computing the distance hides the address line, so the row
                // never shows a stale distance.
                holder.addressText.setVisibility(View.GONE);
            }
            // Favourites show only for logged-in users, and only while ind_funcionalidadFavoritos,
            // upper-cased, differs from a StringDecryptor string.
            boolean showFavorites = !etiquetas.ind_funcionalidadFavoritos.toUpperCase().contentEquals(strings.StringDecryptor.decrypt(-2116251607390932635L));
            if (activity.loggedIn && showFavorites) {
                holder.primaryIcon.setVisibility(View.VISIBLE);

                // The icon reflects whether AppUtils2.containsProvider finds this provider in
                // activity.favoritos. The click listener receives this adapter and the provider.
                if (AppUtils2.containsProvider(activity.favoritos, thisProvider)) {
                    holder.primaryIcon.setImageResource(2131231066);
                } else {
                    holder.primaryIcon.setImageResource(2131231062);
                }
                holder.primaryIcon.setOnClickListener(new ActionClickListener(this, thisProvider));
            } else {
                holder.primaryIcon.setVisibility(View.GONE);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }


        // On a failure inside the try, this is still the inflated or recycled view as far as it
        // was bound, or null if inflation never happened.
        return view;
    }
}
