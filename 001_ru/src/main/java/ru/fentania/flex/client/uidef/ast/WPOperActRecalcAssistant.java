/*
 * Drives a recalculation-act form whose target is an account or a building, chosen by the
 * "par_act_type" form parameter. BEFORE_CREATE reads the target id from the "par_act_map" map, and
 * DATA_INIT_LOADING_PROCESS loads the matching account or building. beanWasChanged then links that
 * loaded object to each add_sub act that has no link yet. The act type, the ids and the loaded
 * entities are instance fields shared by these callbacks, so BEFORE_CREATE must run before the
 * others. showAccountsByRecalc opens a second form that lists the accounts for the selected act.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.account.acc_as;
import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.address.build_as;
import ru.lanvitra.flex.address.building;
import ru.lanvitra.flex.blh_as;
import ru.lanvitra.flex.misc.add_sub;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.common.QueryEnum;

public class WPOperActRecalcAssistant extends FormAssistant {

	private final static String ACT_CMB="act_cmb";

	private final static String ACT_BTN_GRPACT_APP="act_btn_grpact_app";


	/**
	 * Set only in BEFORE_CREATE; step, beanWasChanged and enabled all branch on it.
	 */
	private QueryEnum typeAct=null;

	private Integer idAcc=null;

	private Integer idBld=null;

	private account acc=null;

	private building bld=null;

	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		Map<String,Object> mapQuery=null;
		FormStepResult fsr=null;
		String addMsg=null;

		switch(step){
			case BEFORE_CREATE:

				mapQuery=(Map<String, Object>)formSess.getFormParameters().get("par_act_map");
				typeAct=(QueryEnum)formSess.getFormParameters().get("par_act_type");

				// Only the id that matches the act type is read, so the other id stays null;
				// ACT_RECALC_BLH reads neither id.
				switch(typeAct){
					case ACT_RECALC_ACC:
						idAcc=(Integer)mapQuery.get("idAccount");
						
						break;
						
					case ACT_RECALC_BLD:
						idBld=(Integer)mapQuery.get("idBuilding");
					break;
				}
			break;

			case BEFORE_READ_DATA:
				
				addMsg=(String)formSess.getFormParameters().get("form_add_info");
				setAdditionalFormMessage(addMsg);
				
				break;
				
			case DATA_INIT_LOADING_PROCESS:
				switch(typeAct){
					case ACT_RECALC_ACC:
						 acc=ClientSFFormHelper.getAccount(idAcc);
					break;
					case ACT_RECALC_BLD:
						bld=ClientSFFormHelper.getBuilding(idBld);
				}
				// The period preparation result is returned for every act type, so this step never
				// reaches the final return of fsr.
				return ClientSFFormHelper.preparePeriod(formSess);
			
		}

		return fsr;
	}

	@Override
	public void beanWasChanged(IBeanWrapper beanWrapper) {

		Object data=beanWrapper.getData();
		
		if(data instanceof add_sub){
			add_sub aSub=(add_sub)data;

			switch(typeAct){
				case ACT_RECALC_ACC:
					// The link is added only while the list is empty, so repeated change events on
					// the same act do not add duplicate links.
					if(aSub.getAccas().size()==0){
						acc_as accAs=new acc_as();
						accAs.setAccount(acc);
						accAs.setAddsubbld(aSub);
						aSub.getAccas().add(accAs);
					}
				break;

				case ACT_RECALC_BLD:
					if(aSub.getBuildas().size()==0){
						build_as buildAs=new build_as();
						buildAs.setBuilding(bld);
						buildAs.setAddsubbld(aSub);
						aSub.getBuildas().add(buildAs);
					}
				break;

				case ACT_RECALC_BLH:
					// For this type the new link gets only the back-reference to the act; no
					// owning entity is set.
					if(aSub.getBlhas().size()==0){
						blh_as blhAs=new blh_as();
						blhAs.setAddsubbld(aSub);
						aSub.getBlhas().add(blhAs);
					}
				break;
			}
		}
	}
	
	@Override
	public boolean enabled(String bind, String idWidget) {
		boolean fok=false;

		// Both widgets are enabled only for building acts; any other widget id, a null id or
		// another act type yields false.
		if(idWidget!=null && idWidget.equals(ACT_CMB) && (typeAct==QueryEnum.ACT_RECALC_BLD))
			fok=true;

		if(idWidget!=null && idWidget.equals(ACT_BTN_GRPACT_APP) && (typeAct==QueryEnum.ACT_RECALC_BLD))
			fok=true;

		return fok;
	}

	public void showAccountsByRecalc(){
		add_sub act=(add_sub)Djf.getCurrentObject("act");
		if(act==null){
			Djf.showStatusWarnMessage("Выберите акт для показа списка л-счетов");
			return;
		}

		Map<String,Object> mapQuery=new HashMap<>();
		
		
		// idBld is null unless the form was opened for a building act; idRecalc is the selected
		// act's add_sub_s value.
		mapQuery.put("idBuilding", idBld);
		mapQuery.put("idRecalc", act.getAdd_sub_s());
		
		Map<String, Object> map=new HashMap<>();
		map.put("par_act_map", mapQuery);

		// The nested form receives the query under the same "par_act_map" key that this form reads
		// in BEFORE_CREATE.
		Djf.runForm("WPOperActRecalcAccs.frm.xml", map);

	}


}
