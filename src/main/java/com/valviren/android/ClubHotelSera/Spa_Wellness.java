/*
 * Builds the spa menu from the GRUPLAR table. onCreate turns each table row into an
 * ExpandListGroupSpaWellness whose title is the row's first string and whose children are the
 * rest, then shows ExpList through an inline adapter. A child click sends the group and child
 * positions, as strings, plus the treatment name to Spa_Wellness_detay. That screen picks its
 * picture by position, so a group's order in GRUPLAR is part of the contract with it.
 */
package com.valviren.android.ClubHotelSera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valviren.android.ClubHotelSera.ExpandableListAdapter.ExpandListChildSpaWellness;
import com.valviren.android.ClubHotelSera.ExpandableListAdapter.ExpandListGroupSpaWellness;
import com.valviren.android.ClubHotelSera.yardimcilar.ButtonTextFontSet;
import com.valviren.android.ClubHotelSera.yardimcilar.DilAyarla;

import java.util.ArrayList;

/**
 * Spa and wellness: seven groups of treatments. A treatment opens Spa_Wellness_detay with its
 * group and child position, which pick its picture there, so each group's order must follow
 * that screen's picture table.
 */
public class Spa_Wellness extends BaseActivity {

	DilAyarla dilAyarla = new DilAyarla();
	ButtonTextFontSet btfs = new ButtonTextFontSet();
	/**
	 * Filled once in onCreate; the adapter reads it by position.
	 */
	ArrayList<ExpandListGroupSpaWellness> ExpList = new ArrayList<ExpandListGroupSpaWellness>();

	/**
	 * Each row is a group: its name first, then its treatments in the order of the picture table.
	 */
	static final int[][] GRUPLAR = {
		{R.string.hint_konsepti, R.string.abhyanga, R.string.shirodhara, R.string.shiroabyanga, R.string.shiroabyanga_senkron},
		{R.string.masajlar, R.string.klasik_masaj, R.string.derin_baski_masaji, R.string.aromaterapi_masaji, R.string.spor_masaji,
			R.string.refloxoloji_masaji, R.string.shiatsu_masaji, R.string.bali_masaji, R.string.bali_aromali_masaji,
			R.string.thai_manuel_masaj, R.string.thai_aromaterapi_masaji, R.string.hawaii_lomi_lomi_masaji,
			R.string.hint_bas_masaji, R.string.mandara_masaji, R.string.cikolata_aromali_masaji, R.string.sicak_tas_terapi},
		{R.string.turk_hamami, R.string.kese_kopuk_masaji, R.string.bal_sut_aromali_peeling, R.string.kahve_aromali_peeling},
		{R.string.terapi, R.string.kahve_terapi, R.string.nar_terapi, R.string.yesilcay_terapi, R.string.kleopatra_ritueli,
			R.string.sarap_ritueli},
		{R.string.kozmetik_yuz_bakimlari, R.string.bio_optic_goz_bakimi, R.string.bio_pure_acti_biotic, R.string.derma_calm,
			R.string.dna_vital, R.string.energy_lift, R.string.fresh_haviar, R.string.perfection_white, R.string.novacid,
			R.string.skin_transfer_system, R.string.supreme_dhe, R.string.botu_vip},
		{R.string.kozmetik_vucut_bakimlari, R.string.anti_selulit, R.string.cryo_cellulite, R.string.cryo_drainage,
			R.string.insulinol_cellulite, R.string.dhe_age_vucut_bakimi, R.string.morpho_bust_gogus_bakimi,
			R.string.slim_lift_bakimi, R.string.vucut_sikilastirma},
		{R.string.guzellik_bakim, R.string.aqua_thermy, R.string.osmo_thermy, R.string.drenaj, R.string.selulit_masaji,
			R.string.kuafor_bakimlari}};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dilAyarla.dil(ctx);

		setContentView(R.layout.activity_spa_wellness);

		ImageButton btnSlide = (ImageButton)findViewById(R.id.btnMenuSlide);
		btnSlide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				toggle();
			}
		});

		String time = GetCurrentTime();
		TextView tv_time = (TextView)findViewById(R.id.txt_time);
		if (time != null && !time.equals(""))
			tv_time.setText(getResources().getString(R.string.yerel_saat) + " " + time);

		TextView tv_header = (TextView)findViewById(R.id.txt_header);
		tv_header.setText(getResources().getString(R.string.spa_wellness).toUpperCase(getLocale()));

		TextView tv_hava_durumu = (TextView)findViewById(R.id.txt_hava_durumu);
		if (weatherTemperature != null)
			tv_hava_durumu.setText(getResources().getString(R.string.sicaklik) + " " + weatherTemperature + " °C");

		btfs.setTFRegular(tv_time, getApplicationContext());
		btfs.setTFRegular(tv_header, getApplicationContext());
		btfs.setTFRegular(tv_hava_durumu, getApplicationContext());

		// Example: the first row has five ids, so its group gets the title hint_konsepti and four
		// children. The masajlar row has sixteen ids and fifteen children.
		for (int[] grup : GRUPLAR) {
			// One child object per group. It is added to items once per treatment, so every
			// position in the group refers to this same object, whose two lists grow by one entry
			// per treatment.
			ExpandListChildSpaWellness chl = new ExpandListChildSpaWellness();
			ArrayList<ExpandListChildSpaWellness> items = new ArrayList<ExpandListChildSpaWellness>();
			for (int j = 1; j < grup.length; j++) {
				// The group name is repeated once per treatment, so both lists stay the same
				// length and index j-1 in each belongs to the same treatment.
				chl.getArr_spa_wellness_ana_ad().add(getResources().getString(grup[0]));
				chl.getArr_spa_wellness_alt_ad().add(getResources().getString(grup[j]));
				items.add(chl);
			}
			ExpandListGroupSpaWellness gru = new ExpandListGroupSpaWellness();
			gru.setBaslik(getResources().getString(grup[0]));
			gru.setItems(items);
			ExpList.add(gru);
		}

		ExpandableListView expListView = (ExpandableListView)findViewById(R.id.lv_spa_wellness);
		expListView.setAdapter(new BaseExpandableListAdapter() {
			public Object getChild(int groupPosition, int childPosition) {
				return ExpList.get(groupPosition).getItems().get(childPosition);
			}

			public long getChildId(int groupPosition, int childPosition) {
				return childPosition;
			}

			public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
				if (view == null)
					view = getLayoutInflater().inflate(R.layout.expandable_alt_list_adaptor_spa_wellness, parent, false);
				TextView tv = (TextView)view.findViewById(R.id.tv_baslik);
				btfs.setTFLight(tv, getApplicationContext());
				// Every child of a group is the same object, so the row's text comes from entry
				// childPosition of its list. Example: child 0 of the first group shows abhyanga.
				tv.setText(((ExpandListChildSpaWellness)getChild(groupPosition, childPosition)).getArr_spa_wellness_alt_ad().get(childPosition));
				return view;
			}

			public int getChildrenCount(int groupPosition) {
				// items holds one reference per treatment, so this count equals the table row's
				// length minus one.
				return ExpList.get(groupPosition).getItems().size();
			}

			public Object getGroup(int groupPosition) {
				return ExpList.get(groupPosition);
			}

			public int getGroupCount() {
				return ExpList.size();
			}

			public long getGroupId(int groupPosition) {
				// Positions serve as ids; hasStableIds below reports true.
				return groupPosition;
			}

			public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
				if (view == null)
					view = getLayoutInflater().inflate(R.layout.expandable_list_adaptor, parent, false);
				TextView tv = (TextView)view.findViewById(R.id.tv_info_name);
				btfs.setTFRegular(tv, getApplicationContext());
				tv.setText(ExpList.get(groupPosition).getBaslik());
				return view;
			}

			public boolean hasStableIds() {
				return true;
			}

			public boolean isChildSelectable(int groupPosition, int childPosition) {
				return true;
			}
		});

		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				ExpandListChildSpaWellness ecl = (ExpandListChildSpaWellness)parent
						.getExpandableListAdapter().getChild(groupPosition, childPosition);
				Bundle b = new Bundle();
				// The positions go as strings, not ints, so the receiving screen gets text.
				b.putString("groupPosition", "" + groupPosition);
				b.putString("childPosition", "" + childPosition);
				// Uses the same lookup as the row text, so the title sent matches what the row
				// shows.
				b.putString("baslik", ecl.getArr_spa_wellness_alt_ad().get(childPosition));
				Intent i = new Intent();
				i.setClass(Spa_Wellness.this, Spa_Wellness_detay.class);
				i.putExtras(b);
				startActivity(i);
				// Returning false reports the click as not consumed.
				return false;
			}
		});
	}
}
