/*
 * Holds the per-condition values for one memory configuration and hands each out as fixed-point
 * text, formatting the stored double when the getter is called. Most getters use three decimals,
 * and the isb getters use six. One of two positional constructors fills the fields: the longer one
 * also takes the tcyc values, and the shorter leaves them at 0.0. Both constructors precompute the
 * posedge strings from the ta fields, and setTclkHL fills the tclk fields afterwards. The Icc
 * getters combine write and read values, and the tcyc getters switch formula on the static
 * Bomb.SRAM flag.
 */
package Garranex;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Params
{
	/**
	 * Pattern ###0.000 keeps at least one integer digit and exactly three decimals with no
	 * grouping. Locale.ROOT symbols make the separator a dot whatever the default locale, so 2.0
	 * prints as "2.000" and 0.5 as "0.500".
	 */
	DecimalFormat df = new DecimalFormat("###0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
	/**
	 * Same layout with six decimals, used by the isb getters, so 0.000012 prints as "0.000012"
	 * where df would give "0.000".
	 */
	DecimalFormat df_isd = new DecimalFormat("###0.000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
	private double tarss_n40;
	private double tarss_125;
	private double tarss_85;
	private double tafss_n40;
	private double tafss_125;
	private double tafss_85;
	private double tartt_25;
	private double taftt_25;
	private double tarff_n40;
	private double tafff_n40;
	private double tarff_0;
	private double tafff_0;
	private double tarff_125;
	private double tafff_125;
	private double tass_n40;
	private double tass_125;
	private double tass_85;
	private double tatt_25;
	private double taff_n40;
	private double taff_125;
	private double taff_0;
	private double iccwss_n40;
	private double iccwss_125;
	private double iccwss_85;
	private double iccrss_125;
	private double iccrss_85;
	private double iccrss_n40;
	private double iccwtt_25;
	private double iccrtt_25;
	private double iccwff_n40;
	private double iccrff_n40;
	private double iccwff_0;
	private double iccrff_0;
	private double iccwff_125;
	private double iccrff_125;

	private double tccss_n40;
	private double tccss_125;
	private double tccss_85;
	private double tcctt_25;
	private double tccff_125;
	private double tccff_0;
	private double tccff_n40;
	
	private double tcycff_0;
	private double tcycff_n40;
	private double tcycff_125;
	private double tcycss_n40;
	private double tcycss_125;
	private double tcycss_85;
	private double tcyctt_25;
	
	private double isbss_n40;
	private double isbss_125;
	private double isbss_85;
	private double isbtt_25;
	private double isbff_0;
	private double isbff_n40;
		private double isbff_125;
		
	/**
	 * The tclk fields start at zero and change only through setTclkHL, so their getters return
	 * "0.000" until it has been called.
	 */
	private double tclkhss_n40=0;
	private double tclkhss_125=0;
	private double tclkhss_85=0;
	private double tclkhtt_25=0;
	private double tclkhff_n40=0;
	private double tclkhff_0=0;
	private double tclkhff_125=0;
	private double tclklss_n40=0;
	private double tclklss_125=0;
	private double tclklss_85=0;
	private double tclkltt_25=0;
	private double tclklff_n40=0;
	private double tclklff_0=0;
	private double tclklff_125=0;
	private String prefix;
	/**
	 * These hold formatted strings, not doubles. Each is filled once by whichever constructor runs
	 * and is not recomputed when a ta setter is called later.
	 */
	private String tass_125_posedge = "";
	private String tass_85_posedge = "";
	private String tass_40_posedge = "";
	private String taff_0_posedge = "";
	private String taff_40_posedge = "";
	private String taff_125_posedge = "";
	private String tatt_25_posedge = "";
	
	/**
	 * Arguments are positional, and their order does not follow the field order. The icc block
	 * runs iccwss_n40, iccwss_125, iccwss_85, iccrss_125, iccrss_85, iccrss_n40. The tcyc block
	 * runs ff 125, ff 0, ff n40, ss 125, ss 85, ss n40, tt 25. A caller must match this list
	 * exactly, not the shorter constructor's.
	 */
	public Params(double tarss_n40, double tarss_125, double tarss_85,
			double tafss_n40, double tafss_125, double tafss_85,
			double tartt_25, double taftt_25,
			double tarff_n40, double tafff_n40,
			double tarff_0, double tafff_0,
			double tarff_125, double tafff_125,
			double tass_n40, double tass_125, double tass_85, double tatt_25,
			double taff_n40, double taff_125, double taff_0,
			double iccwss_n40, double iccwss_125, double iccwss_85,
			double iccrss_125, double iccrss_85, double iccrss_n40,
			double iccwtt_25, double iccrtt_25,
			double iccwff_n40, double iccrff_n40,
			double iccwff_0, double iccrff_0,
			double iccwff_125, double iccrff_125,
			double isbss_n40, double isbss_125, double isbss_85,
			double isbtt_25, double isbff_0, double isbff_n40,double isbff_125,
			double tccss_n40, double tccss_125, double tccss_85, double tcctt_25,
			double tccff_125, double tccff_0, double tccff_n40,
			double tcyc_ff_125,double tcyc_ff_0, double tcyc_ff_n40,
			double tcyc_ss_125, double tcyc_ss_85, double tcyc_ss_n40,
			double tcyc_tt_25,String prefix
			)
	{ 
		this.prefix = prefix;
		this.tarss_125 = tarss_125;
		this.tarss_85 = tarss_85;
		
		this.tafss_125 = tafss_125;
		this.tafss_85 = tafss_85;
		this.tarss_n40 = tarss_n40;
		
		this.tafss_n40 = tafss_n40;
		this.tartt_25 = tartt_25;
		
		this.taftt_25 = taftt_25;
		this.tarff_125 = tarff_125;
		
		this.tafff_125 = tafff_125;
		this.tarff_n40 = tarff_n40;
		
		this.tafff_n40 = tafff_n40;
		this.tarff_0 = tarff_0;
		
		this.tafff_0 = tafff_0;
		this.tass_n40 = tass_n40;

		this.tass_125 = tass_125;
		this.tass_85 = tass_85;
		
		this.tatt_25 = tatt_25;
		this.taff_125 = taff_125;
		
		this.taff_0 = taff_0;
		this.taff_n40 = taff_n40;

		this.iccwss_n40 = iccwss_n40;
		
		this.iccrss_n40 = iccrss_n40;
		this.iccwss_125 = iccwss_125;
		
		this.iccwss_85 = iccwss_85;
		this.iccrss_125 = iccrss_125;
		
		this.iccrss_85 = iccrss_85;
		this.iccwtt_25 = iccwtt_25;
		
		this.iccrtt_25 = iccrtt_25;
		this.iccwff_125 = iccwff_125;
		
		this.iccrff_125 = iccrff_125;
		this.iccwff_n40 = iccwff_n40;
		
		this.iccrff_n40 = iccrff_n40;
		this.iccwff_0 = iccwff_0;
		
		this.iccrff_0 = iccrff_0;
		
		this.isbss_n40 = isbss_n40;
		this.isbss_125 = isbss_125;
		
		this.isbss_85 = isbss_85;
		this.isbtt_25 = isbtt_25;
		
		this.isbff_125 = isbff_125;
		this.isbff_n40 = isbff_n40;
		
		this.isbff_0 = isbff_0;
		
		this.tccss_125 = tccss_125;
		this.tccss_85 = tccss_85;
		this.tccss_n40 = tccss_n40;
		this.tcctt_25 = tcctt_25;
		
		this.tccff_125 = tccff_125;
		this.tccff_0 = tccff_0;
		this.tccff_n40 = tccff_n40;
		
		
		// Parameters named tcyc_xx_yy land in fields named tcycxx_yy. These are the only values
		// the shorter constructor does not take.
		this.tcycss_125 = tcyc_ss_125;
		this.tcycss_85 = tcyc_ss_85;
		this.tcycss_n40 = tcyc_ss_n40;
		this.tcyctt_25 = tcyc_tt_25;
		this.tcycff_125 = tcyc_ff_125;
		this.tcycff_0 = tcyc_ff_0;
		this.tcycff_n40 = tcyc_ff_n40;
		
		// Each posedge string is 30% of its ta field, formatted with df, so tass_125 = 2.5 gives
		// 0.75, stored as "0.750". These lines read the fields, not the parameters, so they must
		// stay after the assignments above or they would format 0.0.
		tass_125_posedge = df.format(this.tass_125 * 0.30);
		tass_85_posedge = df.format(this.tass_85 * 0.30);
		tass_40_posedge = df.format(this.tass_n40 * 0.30);
		taff_40_posedge = df.format(this.taff_n40 * 0.30);
		taff_0_posedge =  df.format(this.taff_0   * 0.30);
		taff_125_posedge =df.format(this.taff_125 * 0.30);
		tatt_25_posedge = df.format(this.tatt_25 * 0.30);
		
	}
	
	/**
	 * Shorter form without tcyc arguments, so every tcyc field stays 0.0 and the non-SRAM tcyc
	 * getters reduce to ta × wdratio. Its icc order also differs from the longer constructor:
	 * iccwss_n40, iccwss_125, iccrss_125, iccwss_85, iccrss_85, iccrss_n40.
	 */
	public Params(double tarss_n40, double tarss_125, double tarss_85,
			double tafss_n40, double tafss_125, double tafss_85,
			double tartt_25, double taftt_25,
			double tarff_n40, double tafff_n40,
			double tarff_0, double tafff_0,
			double tarff_125, double tafff_125,
			double tass_n40, double tass_125, double tass_85, double tatt_25,
			double taff_n40, double taff_125, double taff_0,
			double iccwss_n40, double iccwss_125,double iccrss_125,double iccwss_85,
		 double iccrss_85, double iccrss_n40,
			double iccwtt_25, double iccrtt_25,
			double iccwff_n40, double iccrff_n40,
			double iccwff_0, double iccrff_0,
			double iccwff_125, double iccrff_125,
			double isbss_n40, double isbss_125, double isbss_85,
			double isbtt_25, double isbff_0, double isbff_n40,double isbff_125,
			double tccss_n40, double tccss_125, double tccss_85, double tcctt_25,
			double tccff_125, double tccff_0, double tccff_n40,			
			String prefix
			)
	{
		this.prefix = prefix;
		this.tarss_125 = tarss_125;
			
		this.tafss_125 = tafss_125;
		this.tarss_85 = tarss_85;
		
		this.tafss_85 = tafss_85;
		this.tarss_n40 = tarss_n40;
		
		this.tafss_n40 = tafss_n40;
		this.tartt_25 = tartt_25;
		
		this.taftt_25 = taftt_25;
		this.tarff_125 = tarff_125;
		
		this.tafff_125 = tafff_125;
		this.tarff_n40 = tarff_n40;
		
		this.tafff_n40 = tafff_n40;
		this.tarff_0 = tarff_0;
		
		this.tafff_0 = tafff_0;
		this.tass_n40 = tass_n40;

		this.tass_125 = tass_125;
		this.tass_85 = tass_85;
		
		this.tatt_25 = tatt_25;
		this.taff_125 = taff_125;
		
		this.taff_0 = taff_0;
		this.taff_n40 = taff_n40;

		this.iccwss_n40 = iccwss_n40;
		
		this.iccrss_n40 = iccrss_n40;
		this.iccwss_125 = iccwss_125;
		
		this.iccrss_125 = iccrss_125;
		this.iccwss_85 = iccwss_85;
		
		this.iccrss_85 = iccrss_85;
		this.iccwtt_25 = iccwtt_25;
		
		this.iccrtt_25 = iccrtt_25;
		this.iccwff_125 = iccwff_125;
		
		this.iccrff_125 = iccrff_125;
		this.iccwff_n40 = iccwff_n40;
		
		this.iccrff_n40 = iccrff_n40;
		this.iccwff_0 = iccwff_0;
		
		this.iccrff_0 = iccrff_0;
		
		this.isbss_n40 = isbss_n40;
		this.isbss_125 = isbss_125;
		
		this.isbss_85 = isbss_85;
		this.isbtt_25 = isbtt_25;
		
		this.isbff_125 = isbff_125;
		this.isbff_n40 = isbff_n40;
		
		this.isbff_0 = isbff_0;
		
		this.tccss_n40 = tccss_n40;
		this.tccss_125 = tccss_125;
		this.tccss_85 = tccss_85;
		this.tcctt_25 = tcctt_25;
		
		this.tccff_125 = tccff_125;
		this.tccff_0 = tccff_0;
		this.tccff_n40 = tccff_n40;
		

		
		// Same 30% snapshots as in the longer constructor. They read the fields just assigned, so
		// they must stay after them.
		tass_125_posedge = df.format(this.tass_125 * 0.30);
		tass_85_posedge = df.format(this.tass_85 * 0.30);
		tass_40_posedge = df.format(this.tass_n40 * 0.30);
		taff_40_posedge = df.format(this.taff_n40 * 0.30);
		taff_0_posedge =  df.format(this.taff_0   * 0.30);
		taff_125_posedge =df.format(this.taff_125 * 0.30);
		tatt_25_posedge = df.format(this.tatt_25 * 0.30);
	}
	
	/**
	 * Changes the value that getTass_n40 and getTcycss_n40 use. The posedge string computed in the
	 * constructor keeps its old value.
	 */
	public void setTass_n40(double tass_n40) {
		this.tass_n40 = tass_n40;
	}

	public void setTass_125(double tass_125) {
		this.tass_125 = tass_125;
	}

	public void setTass_85(double tass_85) {
		this.tass_85 = tass_85;
	}

	public void setTatt_25(double tatt_25) {
		this.tatt_25 = tatt_25;
	}

	public void setTaff_125(double taff_125) {
		this.taff_125 = taff_125;
	}

	public void setTaff_n40(double taff_n40) {
		this.taff_n40 = taff_n40;
	}

	public void setTaff_0(double taff_0) {
		this.taff_0 = taff_0;
	}
		/**
		 * Sets all fourteen tclk values at once: seven h values, then seven l values in the same
		 * suffix order. The l assignments below run in a different order from the parameters, but
		 * each one goes to its own field.
		 */
		public void setTclkHL(double tclkhss_n40,double tclkhss_125,double tclkhss_85,
				double tclkhtt_25,double tclkhff_n40,double tclkhff_0,double tclkhff_125,
				double tclklss_n40, double tclklss_125,double tclklss_85,double tclkltt_25, 
				double tclklff_n40,double tclklff_0, double tclklff_125
				      ) {
			this.tclkhss_n40 = tclkhss_n40;
			this.tclkhss_125=tclkhss_125;
			this.tclkhss_85=tclkhss_85;
			this.tclkhtt_25=tclkhtt_25;
			this.tclkhff_n40=tclkhff_n40;
			this.tclkhff_0=tclkhff_0;
			this.tclkhff_125=tclkhff_125;
			this.tclklss_n40 = tclklss_n40;
			this.tclklss_125 = tclklss_125;
			this.tclkltt_25 = tclkltt_25;
			this.tclklff_n40 = tclklff_n40;
			this.tclklff_0 = tclklff_0;
			this.tclklff_125 = tclklff_125;
			this.tclklss_85 = tclklss_85;
	
			}
	/**
	 * Formatting happens at call time, so a later setTclkHL call shows up here.
	 */
	public String getTclkhss_n40 (){return df.format(this.tclkhss_n40);}
	public String getTclkhss_125 (){return df.format(this.tclkhss_125);}
	public String getTclkhss_85 (){return df.format(this.tclkhss_85);}
	public String getTclkhtt_25 (){return df.format(this.tclkhtt_25);}
	public String getTclkhff_n40 (){return df.format(this.tclkhff_n40);}
	public String getTclkhff_0 (){return df.format(this.tclkhff_0);}
	public String getTclkhff_125 (){return df.format(this.tclkhff_125);}
	public String getTclklss_n40(){return df.format(this.tclklss_n40);}
	public String getTclklss_125(){return df.format(this.tclklss_125);}
	public String getTclklss_85(){return df.format(this.tclklss_85);}
	public String getTclkltt_25(){return df.format(this.tclkltt_25);}
	public String getTclklff_n40(){return df.format(this.tclklff_n40);}
	public String getTclklff_0(){return df.format(this.tclklff_0);}
	public String getTclklff_125(){return df.format(this.tclklff_125);}
	 
	/**
	 * The tar and taf values come only from the constructor and are rounded to three decimals on
	 * each call.
	 */
	public String getTarss_n40 (){return df.format(this.tarss_n40);}
	public String getTafss_125 (){return df.format(this.tafss_125);}
	public String getTarss_125 (){return df.format(this.tarss_125);}
	public String getTafss_85 (){return df.format(this.tafss_85);}
	public String getTarss_85 (){return df.format(this.tarss_85);}
	public String getTafss_n40 (){return df.format(this.tafss_n40);}
	public String getTartt_25 (){return df.format(this.tartt_25);}
	public String getTaftt_25 (){return df.format(this.taftt_25);}
	public String getTarff_125 (){return df.format(this.tarff_125);}
	public String getTafff_125 (){return df.format(this.tafff_125);}
	public String getTarff_n40 (){return df.format(this.tarff_n40);}
	public String getTafff_n40 (){return df.format(this.tafff_n40);}
	public String getTarff_0 (){return df.format(this.tarff_0);}
	public String getTafff_0 (){return df.format(this.tafff_0);}
	
	/**
	 * Returns the string fixed at construction, so it can disagree with getTass_125 after
	 * setTass_125 changes the field.
	 */
	public String getTass_125_posedge() {
		return tass_125_posedge;
	}

	public String getTass_85_posedge() {
		return tass_85_posedge;
	}

	public String getTass_40_posedge() {
		return tass_40_posedge;
	}

	public String getTaff_40_posedge() {
		return taff_40_posedge;
	}

	public String getTaff_0_posedge() {
		return taff_0_posedge;
	}

	public String getTaff_125_posedge() {
		return taff_125_posedge;
	}

	public String getTatt_25_posedge() {
		return tatt_25_posedge;
	}

	/**
	 * Unlike the posedge getters, these format the current field, so setter changes show here.
	 */
	public String getTass_n40()
	{	
		return  df.format(this.tass_n40);
		
	}
	public String getTass_125()
	{  
		return df.format(this.tass_125);
		
	}
	public String getTass_85()
	{
		return  df.format(tass_85);		
	
	}
	public String getTatt_25()
	{	
		return  df.format(tatt_25);
	
	}
	public String getTaff_125()
	{
		
		return  df.format(taff_125);
	}
	public String getTaff_n40()
	{
		return  df.format(taff_n40);	

	}
	public String getTaff_0()
	{
		return  df.format(taff_0);	

	}
	/**
	 * The tcc getters format the constructor values with three decimals.
	 */
	public String getTccss_125()
	{
		return  df.format(tccss_125);

	}
	public String getTccss_85()
	{
		return  df.format(tccss_85);

	}
	public String getTccss_n40()
	{
		return  df.format(tccss_n40);

	}
	
	public String getTcctt_25()
	{
		return  df.format(tcctt_25);

	}
	
	public String getTccff_125()
	{
		return  df.format(tccff_125);

	}
	public String getTccff_0()
	{
		return  df.format(tccff_0);

	}
	public String getTccff_n40()
	{
		return  df.format(tccff_n40);

	}
	/**
	 * These return the raw write and read values, each rounded to three decimals. The combined Icc
	 * getters below work from the unrounded doubles instead.
	 */
	public String getIccwss_n40()
	{
		return  df.format(iccwss_n40);

	}
	
	public String getIccrss_n40()
	{
		return  df.format(iccrss_n40);

	}
	public String getIccwss_125()
	{
		return  df.format(iccwss_125);

	}
	public String getIccrss_125()
	{
		return  df.format(iccrss_125);

	}
	
	public String getIccwss_85()
	{
		return  df.format(iccwss_85);

	}
	public String getIccrss_85()
	{
		return  df.format(iccrss_85);

	}
	public String getIccwtt_25()
	{
		return  df.format(iccwtt_25);

	}
	public String getIccrtt_25()
	{
		return  df.format(iccrtt_25);

	}
	public String getIccwff_125()
	{
		return  df.format(iccwff_125);

	}
	public String getIccrff_125()
	{
		return  df.format(iccrff_125);

	}
	public String getIccwff_n40()
	{
		return  df.format(iccwff_n40);

	}
	public String getIccrff_n40()
	{
		return  df.format(iccrff_n40);

	}
	public String getIccwff_0()
	{
		return  df.format(iccwff_0);

	}
	public String getIccrff_0()
	{
		return  df.format(iccrff_0);
	}

	/**
	 * The isb values use df_isd, so they keep six decimals where the other getters keep three.
	 */
	public String getIsbss_n40()
	{
		return  df_isd.format(isbss_n40);
	}
	
	public String getIsbss_125()
	{
		return  df_isd.format(isbss_125);
	}
	
	public String getIsbss_85()
	{
		return  df_isd.format(isbss_85);
	}
	
	public String getIsbtt_25()
	{
		return  df_isd.format(isbtt_25);
	}
	
	public String getIsbff_125()
	{
		return  df_isd.format(isbff_125);
	}
	
	public String getIsbff_n40()
	{
		return  df_isd.format(isbff_n40);
	}
	
	public String getIsbff_0()
	{
		return  df_isd.format(isbff_0);
	}
	// Icc is the average of the write and read currents
	public String getIccss_n40()
	{
		// For example, write 10.0 and read 6.0 give 0.5 × 16.0 = 8.0, returned as "8.000".
		// Rounding happens once, after the sum, not on each input.
		return  df.format(0.5*(iccwss_n40 + iccrss_n40));
	}
	public String getIccss_125()
	{
		return  df.format(.5*( iccwss_125 + iccrss_125 ));
	}	
	
	public String getIccss_85()
	{
		return  df.format(.5*(iccwss_85 + iccrss_85));
	}
	
	public String getIcctt_25()
	{
		return  df.format(.5*(iccwtt_25 + iccrtt_25));
	}
	
	public String getIccff_125()
	{
		return  df.format(.5* (iccwff_125 +iccrff_125 ));
	}
	
	public String getIccff_n40()
	{
		return  df.format(.5*(iccwff_n40 + iccrff_n40));
	}
	
	public String getIccff_0()
	{
		return  df.format(.5*( iccwff_0 + iccrff_0 ) );
	}
	
	/**
	 * With Bomb.SRAM set, the result is 1.3 times the ta value, and both wdratio and the tcyc
	 * field are ignored: tass_n40 = 2.0 gives "2.600". Otherwise it is (tcyc + ta) × wdratio:
	 * tcycss_n40 = 1.0, tass_n40 = 2.0 and wdratio = 1.2 give 3.6, or "3.600". Bomb.SRAM is
	 * static, so at any moment every Params takes the same branch.
	 */
	public String getTcycss_n40(double wdratio) {
		if(Bomb.SRAM) {
			return df.format((tass_n40)*1.3);
		}else {
			return df.format((tcycss_n40 + tass_n40) * wdratio);
		}
	}
	
	/**
	 * Same rule as the n40 variant, applied to the tcycss_125 and tass_125 pair.
	 */
	public String getTcycss_125(double wdratio) {
		if(Bomb.SRAM) {
			return df.format((tass_125)*1.3);
		}else {
			return df.format((tcycss_125 + tass_125) * wdratio);
		}
	
	}
	
	/**
	 * Same rule applied to the 85 pair, so in SRAM mode tass_85 = 3.0 gives "3.900".
	 */
	public String getTcycss_85(double wdratio) {
		if(Bomb.SRAM) {
			return df.format((tass_85)*1.3);
		}else {
			return df.format((tcycss_85 + tass_85) * wdratio);
		}
	}
	
	/**
	 * The tt variant pairs tcyctt_25 with tatt_25. After the shorter constructor, tcyctt_25 is
	 * 0.0, so the non-SRAM result is just tatt_25 × wdratio.
	 */
	public String getTcyctt_25(double wdratio) {
		if(Bomb.SRAM) {
			return df.format((tatt_25)*1.3);
		}else {	
			return df.format((tcyctt_25 + tatt_25) * wdratio);}
	}
	
	/**
	 * The ff variants pair tcycff with taff of the same suffix, and the SRAM branch again ignores
	 * wdratio.
	 */
	public String getTcycff_n40(double wdratio) {
		if(Bomb.SRAM) {
			return df.format((taff_n40)*1.3);
		}else {
			return df.format((tcycff_n40 + taff_n40) * wdratio);
		}
	}
	
	/**
	 * Reads taff_0 and tcycff_0. With tcycff_0 = 0.5, taff_0 = 1.5 and wdratio = 2.0, the non-SRAM
	 * result is "4.000".
	 */
	public String getTcycff_0(double wdratio) {
		if(Bomb.SRAM) {
			return df.format((taff_0)*1.3);
		}else {			
			return df.format((tcycff_0 + taff_0) * wdratio);
		}
	}
	
	/**
	 * Same rule for the 125 pair.
	 */
	public String getTcycff_125(double wdratio) {
		if(Bomb.SRAM) {
			return df.format((taff_125)*1.3);
		}else {
			return df.format((tcycff_125 + taff_125) * wdratio);
		}
	}
}
