/*
 * Backs the account workplace form. At BEFORE_CREATE it loads the current user's flex_user record
 * through the remote UI service. It then puts form parameters that allow balance splitting and
 * district deletion. Most actions take the selected DistrictPeriod held under "wpa", warn and
 * return when nothing is selected, and otherwise open a dialog, report or list form with
 * parameters in a map. Remote calls pass the "sessId" stored in the Djf session at login.
 * runDialForm shares the select, open and optionally disable-button sequence among the dialog
 * actions.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import ru.lanvitra.flex.address.district;
import ru.lanvitra.flex.admin.flex_rep;
import ru.lanvitra.flex.admin.flex_user;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.PeriodBean;
import ru.fentania.flex.common.bean.WPAccountBuildingSearchBean;
import ru.fentania.flex.model.misc.DistrictPeriod;

public class WPAccountAssistant extends FormAssistant
{
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) 
	{
		if(step == FormStepEnum.BEFORE_CREATE)
		{
			// The session id and login name stored in the Djf session key the lookup of this
			// user's flex_user record.
			String idSession = (String)Djf.getSession().getBean("sessId");
			String ln = (String)Djf.getSession().getBean("loginName");
			flex_user fur = (flex_user)UIServiceProvider.getIUIService().getHibernateObject(idSession, QueryEnum.FLEX_USER_CLASS, ln);
			// The permission flags are Booleans and may be null, and null counts as not allowed. A
			// parameter is put only when the flag is true, so an absent key means denied.
			if(fur.getSignCanSplitInbln()!=null && fur.getSignCanSplitInbln())
				formSess.getFormParameters().put("checkSplit", FrameViewConfigure.OK_ALLOWED);
			if(fur.getSignCanDeleteDistrict()!=null && fur.getSignCanDeleteDistrict())
				formSess.getFormParameters().put("checkDelDs", FrameViewConfigure.OK_ALLOWED);
		}
		// Null is returned for every step, including BEFORE_CREATE.
		return null;
	}
	/**
	 * ежемесячный акт перерасчет пени
	 */
	public void showActRecalcBlh()
	{
		PeriodBean periodBean = (PeriodBean)Djf.getSession().getBean("perBean");
		Map<String, Object> mapQuery = new HashMap<String, Object>();
		// The current period id is narrowed to short before going into the query map. Values
		// outside the short range would wrap.
		mapQuery.put("idPeriod", (short)periodBean.getIdCurrentPeriod());
		Map<String, Object> map = new HashMap<String, Object>();
		// The act type and its query map reach the shared recalculation form under the
		// par_act_type and par_act_map keys.
		map.put("par_act_type", QueryEnum.ACT_RECALC_BLH);
		map.put("par_act_map", mapQuery);
		Djf.runForm("WPOperActRecalc.frm.xml", map);
	}
	/**
	 * показать диалог расчета района
	 */
	public void calcDistrict()
	{
		//диалог
		DistrictPeriod dp = (DistrictPeriod)Djf.getCurrentObject("wpa");
		if(dp == null)
		{
			Djf.showStatusWarnMessage("Выберите район для выполнения расчета");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("par_ds_name", dp.getDistrictName());
		map.put("par_ds_id", dp.getIdDistrict());
		Djf.runForm("DialCalcByDistrict.frm.xml", map);
	}
	/**
	 * отчет диагностика выставления показаний
	 */
	public void showReportCheckPeriod()
	{
		//получаем данные
		DistrictPeriod dp = (DistrictPeriod)Djf.getCurrentObject("wpa");
		if(dp == null)
		{
			Djf.showStatusWarnMessage("Выберите район для формирования отчета");
			return;
		}
		// The full district entity is fetched by the id held in the selected row.
		district ds = ClientSFFormHelper.getDistrict(dp.getIdDistrict());
		Hashtable hta = ClientSFFormHelper.getReportParameter();
		//добавляем нужные данные
		hta.put("District", ds); //район нужно добавить до построения отчета
		//формируем параметры для отчета
		String idSession = (String)Djf.getSession().getBean("sessId");
		// The report definition is looked up by its code with the session id. reportPostWork then
		// builds it with the parameter table holding the district.
		flex_rep fr = UIServiceProvider.getIUIService().getFlexReport(idSession, "DIAG_CHECKBLN");
		ClientSFFormHelper.reportPostWork(fr, hta);
	}
	/**
	 * buildings of district
	 */
	public void showBuildings()
	{
		//получаем данные
		DistrictPeriod dp = (DistrictPeriod)Djf.getCurrentObject("wpa");
		if(dp == null)
		{
			Djf.showStatusWarnMessage("Выберите район");
			return;
		}
		district ds = ClientSFFormHelper.getDistrict(dp.getIdDistrict());
		// The "par_blds" map lives in the Djf session across calls. It is created and registered
		// once on first use. Each call overwrites its BUILDINGS_DS entry, so only the latest
		// district's search is kept.
		Map<String, Object> par = (Map<String, Object>)Djf.getSession().getBean("par_blds");
		if(par == null)
		{
			par = new HashMap<String, Object>();
			Djf.getSession().addBean("par_blds", par);
		}
		WPAccountBuildingSearchBean search = new WPAccountBuildingSearchBean();
		// The search is keyed by the entity's district_s field, not by the id taken from the
		// DistrictPeriod.
		search.setIdDistrict(ds.getDistrict_s());
		par.put(QueryEnum.BUILDINGS_DS.toString(), search);
		Map<String, Object> map = new HashMap<String, Object>();
		String addInfo = ds.getDistrict_name();
		map.put("form_add_info", addInfo);
		Djf.runForm("WPAccountBuildings.frm.xml", map);
	}
	//******************* диалоги **************************************************
	public void closePeriod()
	{
		// A null button name means no widget is disabled after the dialog opens.
		runDialForm("Выберите район для закрытия периода", "WPOperPeriodClose.frm.xml", null);
	}
	public void openPeriod()
	{
		runDialForm("Выберите район для открытия периода", "WPOperPeriodOpen.frm.xml", null);
	}
	public void splitBalance()
	{
		// Split, act generation and district deletion each disable their own button once the
		// dialog has been started.
		runDialForm("Выберите район для расщепления", "DialSplitBalance.frm.xml", "btnSpltBalance");
	}
	public void generateActs()
	{
		runDialForm("Выберите район для генерации актов", "DialGenActsByDistrict.frm.xml", "btnGenAct");
	}
	public void deleteDistrict()
	{
		runDialForm("Выберите район для его удаления", "DialDeleteDistrict.frm.xml", "btnDeleteDs");
	}
	public void tenantSync()
	{
		runDialForm("Выберите район для синхронизации с кабинетом", "DialSyncTenant.frm.xml", null);
	}
	/**
	 * Passes the whole DistrictPeriod as "par_co". The widget is disabled only after runForm
	 * returns, and only when a name was given.
	 */
	private void runDialForm(String warnMsg, String frm, String btnDisable)
	{
		DistrictPeriod dp = (DistrictPeriod)Djf.getCurrentObject("wpa");
		if(dp == null)
		{
			Djf.showStatusWarnMessage(warnMsg);
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("par_co", dp);
		Djf.runForm(frm, map);
		if(btnDisable != null)
			Djf.disableWidget(btnDisable);
	}
	//******************* панель диагностики *******************************************
	/**
	 * проверить службу взаимодействия со сторонним сервисом
	 */
	public void checkTenantService()
	{
		String idSession = (String)Djf.getSession().getBean("sessId");
		// A true flagOper shows the server's message as info. Otherwise the helper reports the
		// FlexMsg error with the given label.
		FlexMsg flexMsg = UIServiceProvider.getIUIService().checkTenantService(idSession);
		if(flexMsg.isFlagOper())
			Djf.showStatusInfoMessage(flexMsg.getMsgOper());
		else
			ClientSFFormHelper.showFlexMsgError(flexMsg, "Error checking tenant service");
	}
	/**
	 * удаление платежей за период
	 */
	public void deletePaymentByDate()
	{
		DistrictPeriod dp = (DistrictPeriod)Djf.getCurrentObject("wpa");
		if(dp == null)
		{
			Djf.showStatusWarnMessage("Выберите район для удаления платежей");
			return;
		}
		// The deletion criteria come from the object held under "dp". The checks run in order:
		// kind of payment, then both dates, then the range.
		DeletePaymentBean dpb = (DeletePaymentBean)Djf.getCurrentObject("dp");
		if(dpb.getKindPayment() == null)
		{
			Djf.showStatusWarnMessage("Вид платежа не выбран");
			return;
		}
		if(dpb.getDateStart() == null || dpb.getDateEnd() == null)
		{
			Djf.showStatusWarnMessage("Не заполнена дата(ы) отбора");
			return;
		}
		// compareTo greater than zero means the start lies after the end. Equal dates pass, so a
		// single-day range is accepted.
		if(dpb.getDateStart().compareTo(dpb.getDateEnd()) > 0)
		{
			Djf.showStatusWarnMessage("Дата начала не может быть больше даты окончания");
			return;
		}
		// The dialog gets a readable info line, the criteria bean and the district id as separate
		// parameters.
		String info = "по району: " + dp.getDistrictName(); 
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("par_info", info);
		map.put("par_dpb", dpb);
		map.put("par_idDs", dp.getIdDistrict());
		Djf.runForm("DialDeletePayments.frm.xml", map);
		
		// The delete button is disabled after the dialog is started, matching the runDialForm
		// pattern.
		Djf.disableWidget("btnDelPay");
	}
}
