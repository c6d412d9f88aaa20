/*
 * Builds a searchable list of selectable items from data held by the hosting activity.
 * onCreateView turns each group in the activity's prestacionesList into PrestacionCompleta
 * entries, copying the group's session limit into each item and adding synonyms for groups 2 and
 * 3. In mode 1 it also adds entries loaded through AppUtils.loadPruebas, and then it sorts
 * everything into one list. It then wires the search field, clear button, footer button and second
 * footer text to listeners that each receive this fragment and a code, and its fields are public
 * so those listeners can reach them. The result list starts hidden and the footer button starts
 * disabled.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.runnables.RecordComparator;

import fennorix.virtual.Autorizaciones.SolicitarAutorizacionActivity;
import fennorix.virtual.Respuestas.Prestacion;
import fennorix.virtual.Respuestas.PrestacionCompleta;
import fennorix.virtual.Respuestas.RespuestaPruebas;
import fennorix.virtual.Respuestas.TipoPrestaciones;
import fennorix.virtual.Utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import strings.StringDecryptor;

public class SolicitarFragment extends androidx.fragment.app.Fragment {
	public static final int DEFAULT_MODE = 0;
	public SolicitarAutorizacionActivity activity;
	public SearchResultsAdapter adapter;
	public ListView listView;
	public List listItems, cachedItems;
	public ArrayList allItems;
	public int mode = 0;
	public String filterText=StringDecryptor.decrypt(-2116674176338284187L);
	public boolean filterApplied = false;

	static {
		// The static initializer calls the decryptor once and discards the result.
		StringDecryptor.decrypt(-2116674983792135835L);
	}

	/**
	 * Scans the list in order and matches by DES_NOMBRE_W text, not by object identity. It returns
	 * false for an empty list, and an entry whose prestacion or name is null throws a
	 * NullPointerException.
	 */
	public static boolean containsPrestacion(ArrayList list, PrestacionCompleta item) {
		for (int i = 0 ; i < list.size() ; i++) {
			if (((PrestacionCompleta) list.get(i)).prestacion.DES_NOMBRE_W.contentEquals(item.prestacion.DES_NOMBRE_W)) {
				return true;
			}
		}
		return false;
	}

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fragment must be hosted by SolicitarAutorizacionActivity, or this cast fails.
		activity = (SolicitarAutorizacionActivity) getActivity();
		rootView = inflater.inflate(R.layout.fragment_buscar, container, false);
		// The fragment's arguments must be set and hold the mode key; missing arguments throw a
		// NullPointerException here.
		mode = getArguments().getInt(StringDecryptor.decrypt(-2116674219287957147L));
		allItems = new ArrayList();
		if (activity.prestacionesList != null) {
			for (int i = 0 ; i < activity.prestacionesList.size() ; i++) {
				for (int y = 0 ; y < ((TipoPrestaciones) activity.prestacionesList.get(i)).lista.size() ; y++) {
					Prestacion p = ((TipoPrestaciones) activity.prestacionesList.get(i)).lista.get(y);
					// This changes the activity's own Prestacion objects in place, and each call
					// overwrites NUM_SESIONES instead of adding to it.
					if (AppUtils.isNotEmpty(((TipoPrestaciones) activity.prestacionesList.get(i)).MaxSesiones)) {
						p.NUM_SESIONES = StringDecryptor.decrypt(-2116674872122986139L)+((TipoPrestaciones) activity.prestacionesList.get(i)).MaxSesiones;
					}
					// Groups with Id 2 and Id 3 get a new synonym list, which replaces any list
					// the item already had.
					if (((TipoPrestaciones) activity.prestacionesList.get(i)).Id==2) {
						p.sinonimos = new ArrayList();
						p.sinonimos.add(StringDecryptor.decrypt(-2116674880712920731L));
						p.sinonimos.add(StringDecryptor.decrypt(-2116674897892789915L));
					}
					if (((TipoPrestaciones) activity.prestacionesList.get(i)).Id==3) {
						p.sinonimos = new ArrayList();
						p.sinonimos.add(StringDecryptor.decrypt(-2116674927957560987L));
					}
					allItems.add(new PrestacionCompleta(p,(TipoPrestaciones) activity.prestacionesList.get(i)));
				}
			}
		}
		// Loaded entries have only a name and a null group. The loaded response and its pruebas
		// list are used without a null check.
		if (mode == 1) {
			RespuestaPruebas resp = AppUtils.loadPruebas(activity);
			for (int i = 0 ; i < resp.pruebas.size() ; i++) {
				Prestacion p = new Prestacion();
				p.DES_NOMBRE_W = resp.pruebas.get(i).descPrestacion;
				allItems.add(new PrestacionCompleta(p,null));
			}
		}
		// The list is sorted only after both sources have been added, so loaded entries are mixed
		// in with the group entries.
		Collections.sort(allItems, new RecordComparator(28));
		RelativeLayout searchLayout = rootView.findViewById(R.id.seachBarLayout);
		listContainer = rootView.findViewById(R.id.main_container);
		searchField = rootView.findViewById(R.id.inputFilter);
		clearButton = rootView.findViewById(R.id.clearFilter);
		headerText = rootView.findViewById(R.id.text_header);
		// The clear button uses listener code 0 and stays hidden until some unseen listener shows
		// it.
		clearButton.setOnClickListener(new PrestacionesClickListener(this, 0));
		clearButton.setVisibility(View.GONE);
		// The text watcher and the editor-action listener both use code 2, so typing and the
		// keyboard action are handled by the same mode.
		searchField.addTextChangedListener(new MultiTextWatcher(2, this));
		searchField.setOnEditorActionListener(new SearchEditorActionListener(2, this));
		searchField.requestFocus();
		emptyLayout = rootView.findViewById(R.id.emptyLayout);
		emptyLayout.setVisibility(View.GONE);
		submitButton = rootView.findViewById(R.id.footer_button);
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(new PrestacionesClickListener(this, 1));
		TextView nohallo = rootView.findViewById(R.id.footer_nohallo);
		nohallo.setOnClickListener(new PrestacionesClickListener(this, 2));
		// The adapter gets the full sorted list, while the list view stays hidden until later
		// changes show it.
		adapter = new SearchResultsAdapter(this, allItems);
		listView = rootView.findViewById(R.id.prestaciones_list);
		listView.setAdapter(adapter);
		listView.setVisibility(View.GONE);
		// This listener runs on every layout pass of the root view for as long as the view exists.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));
		return rootView;
	}
	public LinearLayout listContainer, emptyLayout;
	public View rootView;
	public EditText searchField;
	public ImageView clearButton;
	public TextView headerText, submitButton;

}
