/*
 * Shows the unpaid receipts of one sub-branch in a grid. onCreate reads the position and subramo
 * from the arguments. onCreateView keeps only the activity's receipts whose product belongs to
 * that sub-branch. When none are kept, it shows an empty message instead, worded by whether the
 * sub-branch is in the activity's missing or not-found lists.
 */
package fennorix.virtual;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fennorix.virtual.Asistencias.ViewTypeAdapter;
import fennorix.virtual.Respuestas.DatosReciboImpagado;
import fennorix.virtual.Respuestas.Producto;

import java.util.ArrayList;

import strings.StringDecryptor;

public class RecibosImpagadosFragment extends Fragment {
	public static final int DEFAULT_MODE = 0;
	public ArrayList recibosFiltrados;
	public RecibosImpagadosActivity recibosActivity;
	public String subramo;
	public View rootView;
	public int position;

	static {
		StringDecryptor.decrypt(-2116679562227273371L);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		recibosActivity = (RecibosImpagadosActivity) getActivity();
		// The fragment must be created with arguments holding both keys; getArguments is used
		// without a null check.
		position = getArguments().getInt(StringDecryptor.decrypt(-2116679351773875867L));
		subramo = getArguments().getString(StringDecryptor.decrypt(-2116679390428581531L));
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_prod_grid, container, false);
		recibosFiltrados = new ArrayList();
		ArrayList reciboAdicionado = new ArrayList();
		if (recibosActivity.receipts != null) {
			for (int i = 0; i < recibosActivity.receipts.size(); i++) {
				String codeProduct = 
					((DatosReciboImpagado) recibosActivity.receipts.get(i)).COD_PRODUCTO;
				Producto product;
				// A linear search for the first product with the same COD_PRODUCTO. The labelled
				// block lets a match break out and skip the null assignment, so product is null
				// only when nothing matches or products is null.
				search: {
					if (recibosActivity.products != null) {
						for (int j = 0; j < recibosActivity.products.size(); j++)
							if (codeProduct.contentEquals(
								((Producto) recibosActivity.products.get(j)).COD_PRODUCTO)) {
								product = (Producto) recibosActivity.products.get(j);
								break search; } }
					product = null; }
				// A receipt is kept when its product exists, the product's DES_SUBRAMO equals
				// subramo ignoring case, and its COD_RECIBO_INDIVIDUAL has not been added yet. For
				// example, two receipts with the same individual code in this sub-branch add only
				// the first.
				if ((product != null) &&
					(product.DES_SUBRAMO.toUpperCase().contentEquals(subramo.toUpperCase())) &&
					(!reciboAdicionado.contains(
						(((DatosReciboImpagado) recibosActivity.receipts.get(i)).COD_RECIBO_INDIVIDUAL)))) {
					recibosFiltrados.add((DatosReciboImpagado) recibosActivity.receipts.get(i));
					reciboAdicionado.add(
							((DatosReciboImpagado) recibosActivity.receipts.get(i)).COD_RECIBO_INDIVIDUAL); } } }
		GridView gridOfertas = (GridView) rootView.findViewById(R.id.recibi_grid);
		
		if ((recibosFiltrados == null) || (recibosFiltrados.size() == 0)) {
			gridOfertas.setVisibility(View.GONE);
			TextView mensaje = (TextView) rootView.findViewById(R.id.vacio_mensaje);
			mensaje.setText(getString(R.string.vacio_resumen_pagos));			
			// The later check overwrites the earlier text, so a sub-branch in both lists shows the
			// not-found message.
			if (recibosActivity.missingSubBranches.contains(subramo))
				mensaje.setText(getString(R.string.vacio_resumen_pagos_ramos));				
			if (recibosActivity.notFoundSubBranches.contains(subramo))
				mensaje.setText(getString(R.string.vacio_resumen_pagos_ramos2));				
			rootView.findViewById(R.id.vacio_mensaje).setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.imageView1).setVisibility(View.GONE);
		} else {
			// ViewTypeAdapter is given this fragment, whose recibosFiltrados has just been filled.
			gridOfertas.setAdapter(new ViewTypeAdapter(this));
		}
		return rootView;
	}
}
