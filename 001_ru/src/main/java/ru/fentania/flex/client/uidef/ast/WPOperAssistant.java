/*
 * Handles the actions of an account-operations form. Most public methods read the selected row
 * from the form's "wpo" list, its "payments" or "counters" sublists, or the "rap" report list, and
 * check that the row is present and has its id. They then open a child form through Djf.runForm
 * with a parameter map, call the UI service for calculations, etalon copies or reports, or show a
 * status-bar warning. Child forms get query values in a nested map and a caption under
 * "form_add_info", built by the private formatting helpers. The only state kept between calls is
 * the log text from the last successful account calculation, which viewCalcLog reads, so that
 * calculation must run first on the same instance.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.address.building;
import ru.lanvitra.flex.admin.flex_rep;
import ru.lanvitra.flex.admin.flex_user;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.widget.ISFDialog;
import ru.fentania.djf.widget.ISFDialogHTML;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.ClientSFLogger;
import ru.fentania.flex.client.ClientViewConfigure;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.client.uidef.FileUtil;
import ru.fentania.flex.common.FlexMsg;
import ru.fentania.flex.common.QueryEnum;
import ru.fentania.flex.common.bean.PeriodBean;
import ru.fentania.flex.common.bean.WPOperSearchBean;
import ru.fentania.flex.model.account.ViewAccount;
import ru.fentania.flex.model.account.ViewCounter;
import ru.fentania.flex.model.account.ViewPayment;

public class WPOperAssistant extends FormAssistant {


	/**
	 * лог по последнему начислению
	 */
	private String lastCalcLogInfo = null;

	/**
	 * On BEFORE_REMOVE the search bean "sb" is saved through the service under the session id. On
	 * BEFORE_CREATE the logged-in user's flex_user record is loaded by "loginName". Each of two
	 * Boolean rights that is non-null and true puts OK_ALLOWED into the form parameters under
	 * "checkChangePer" or "checkCopyEtl". A null or false right leaves that key absent. All other
	 * steps do nothing, and every step returns null.
	 */
	@Override
	public FormStepResult step(FormStepEnum step, IFormSession formSess) {
		// The session id is read before the switch for every step, including the steps the switch
		// ignores.
		String idSession = (String) Djf.getSession().getBean("sessId");
		switch(step) {
			case BEFORE_REMOVE:
				WPOperSearchBean search = (WPOperSearchBean) Djf.getCurrentObject("sb");
				UIServiceProvider.getIUIService().saveSearchCriteria(idSession, search);
				break;
			case BEFORE_CREATE:
				String ln = (String) Djf.getSession().getBean("loginName");
				flex_user fur = (flex_user) UIServiceProvider.getIUIService().getHibernateObject(
						idSession, QueryEnum.FLEX_USER_CLASS, ln
				);
				// The null test must come before the truth test because the getter returns a
				// Boolean object, and unboxing a null would throw.
				if(fur.getSignCanChangePeriodForAccount()!=null && fur.getSignCanChangePeriodForAccount()) {
					formSess.getFormParameters().put("checkChangePer", FrameViewConfigure.OK_ALLOWED);
				}
				if(fur.getSignCanCopyEtalon()!=null && fur.getSignCanCopyEtalon()) {
					formSess.getFormParameters().put("checkCopyEtl", FrameViewConfigure.OK_ALLOWED);
				}
				break;
			default:
				break;
		}
		return null;
	}	

	/**
	 * Stores the trimmed search bean in the session-wide map "par_wpoper" under the ACCOUNTS query
	 * name. It then forces a form refresh so the list query runs with the new criteria. Being
	 * static, it uses only session state.
	 */
	public static void search() {
		WPOperSearchBean search = (WPOperSearchBean) Djf.getCurrentObject("sb");
		Map<String,Object> par = (Map)Djf.getSession().getBean("par_wpoper");
		// The map is created and registered only on the first search. Later searches reuse the
		// same map object and simply overwrite the ACCOUNTS key.
		if(par==null) {
			par = new HashMap<String,Object>();
			Djf.getSession().addBean("par_wpoper", par);
		}
		search.trim();
		par.put(QueryEnum.ACCOUNTS.name(), search);
		Djf.refreshFormForce();
	}

	/**
	 * начисления по л-счету
	 */
	public void calcForAccount() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			String idSession = (String) Djf.getSession().getBean("sessId");
			PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
			FlexMsg msg = UIServiceProvider.getIUIService().makeCalcForAccount(
					idSession, va.getIdAccountInt(), periodBean
			);
			// On failure the service's message is shown if there is one, otherwise a generic error
			// is shown. Any exception carried by the message goes to the client log, and the
			// stored calculation log is left unchanged.
			if (!msg.isFlagOper()) {
				if (msg.getMsgOper()==null) {
					Djf.showStatusErrorMessage("Во время расчета произошла ошибка.");
				} else {
					Djf.showStatusErrorMessage(msg.getMsgOper());
				}
				if (msg.getException()!=null)
					ClientSFLogger.error("Error by calc", msg.getException());
			} else {
				// On success the returned text becomes the log for viewCalcLog. The calculation
				// sheet for the same account is then fetched and shown at once.
				lastCalcLogInfo = msg.getMsgOper();
				showCalcList(idSession, va);
			}
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет для выполнения расчета"
			);
		}
	}

	/**
	 * Requests the HTML calculation sheet for the account and the period from FrameViewConfigure.
	 * It writes the sheet to CalcList.htm in the report directory through saveFileEnc1251, then
	 * shows it in an HTML dialog. When the service reports failure, nothing is saved or shown and
	 * no message appears.
	 */
	private void showCalcList(String idSession, ViewAccount va) {
		FlexMsg calcList = UIServiceProvider.getIUIService().getCalcHTMLReport(
				idSession, va, FrameViewConfigure.getCurrentPeriod()
		);
		if (calcList.isFlagOper()) {
			FileUtil.saveFileEnc1251(ClientViewConfigure.getPathReport(), "CalcList.htm", calcList.getMsgOper());
			ISFDialogHTML dial = Djf.createSFDialogHTML("Расчетный лист. <ESC> - выход");
			dial.show(calcList.getMsgOper());
		}
	}

	/**
	 * расчетный лист
	 */
	public void viewCalcList() {
		// Shows the same sheet as after a calculation but runs no calculation, so it displays
		// whatever the service returns for the current period.
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			String idSession = (String) Djf.getSession().getBean("sessId");
			showCalcList(idSession, va);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет для выполнения расчета"
			);
		}
	}

	/**
	 * Лог последнего расчета
	 */
	public void viewCalcLog() {
		if (lastCalcLogInfo==null) {
			Djf.showStatusWarnMessage("Перед просмотром лога расчета надо выполнить расчет начислений");
		} else {
			// The log is written to CalcLog.txt before the dialog opens, so the file holds exactly
			// the text shown.
			FileUtil.saveFileEnc1251(
					ClientViewConfigure.getPathReport(), "CalcLog.txt", lastCalcLogInfo
			);
			ISFDialog dialShowLog = Djf.createSFDialog(
					"Просмотр лога расчета. (ESC - выход из окна)"
			);
			dialShowLog.show( lastCalcLogInfo );
		}
	}

	/**
	 * The account id is wrapped in a map under "par_map", which is the form-parameter layout used
	 * by most of the child forms here.
	 */
	public void addPayment() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> formParameters = new HashMap<String,Object>();
			formParameters.put( "idAccount", va.getIdAccountInt() );
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", formParameters);
			Djf.runForm("WPOperAddPayment.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет для добавления платежа"
			);
		}
	}

	/**
	 * зачисление в погашение задолженности
	 */
	public void addPaymentToDebt() {
		// Reads the selected row of the payments sublist, not the account list. The account id is
		// taken from the payment's own account.
		ViewPayment vp = (ViewPayment) Djf.getCurrentObject("wpo.payments");
		if ((vp!=null)&&(vp.getIdPayment()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", vp.getAccount().getIdAccountInt());
			mapQuery.put("idPayment", vp.getIdPayment());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			Djf.runForm("WPOperAddPaymentToDebt.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите платеж для регистрации в задолженности"
			);
		}
	}

	/**
	 * добавить показание
	 */
	public void addMeterage(){
		ViewCounter vc = (ViewCounter) Djf.getCurrentObject("wpo.counters");
		if ((vc!=null)&&(vc.getIdCounter()!=null)) {
			// A counter with an off date is treated as out of service, so readings can only be
			// added to counters whose date off is null.
			if(vc.getDateOff()!=null){
				Djf.showStatusWarnMessage("Выберите действующий ИПУ для добавления показания");
				return;
			}
			Map<String,Object> formParameters = new HashMap<String,Object>();
			formParameters.put("idCounter", vc.getIdCounter());
			// Unlike the other openers, this one passes the counter id map directly as the form's
			// parameter map, without wrapping it under "par_map".
			Djf.runForm("WPOperAddMeterage.frm.xml", formParameters);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите ИПУ для добавления показания"
			);
		}
	}

	/**
	 * Приборы учета лицевого счета
	 */
	public void showCounterAcc() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			// Both counter views open the same WPOperCounter form, and "par_type" tells it which
			// query to run. The query map key is that enum's name: the account id for COUNTER_ACC,
			// the building id for COUNTER_BLD.
			mapQuery.put( QueryEnum.COUNTER_ACC.name(), va.getIdAccountInt() );
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_type", QueryEnum.COUNTER_ACC);
			map.put("par_map", mapQuery);
			String addInfo = formAccountTitle( va );
			map.put("form_add_info", addInfo );
			Djf.runForm("WPOperCounter.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет для показа его ИПУ"
			);
		}
	}

	/**
	 * Общедомовые приборы учета
	 */
	public void showCounterBld() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put( QueryEnum.COUNTER_BLD.name(), va.getIdBuilding() );
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_type", QueryEnum.COUNTER_BLD);
			map.put("par_map", mapQuery);
			String addInfo = formInfoByBld( va );
			map.put("form_add_info", addInfo);
			Djf.runForm("WPOperCounter.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет для показа ДПУ"
			);
		}
	}

	/**
	 * Builds the building caption from district, street and building number. For example, district
	 * "A", street "B" and number "5" give " по дому: A B; 5". A null part is printed as "null" by
	 * string concatenation.
	 */
	private static String formInfoByBld(ViewAccount va) {
		return " по дому: "+va.getDistrictName()+" "+va.getNameStreet() + "; "+ va.getBuildNum();
	}

	/**
	 * Apartment and getFio parts are appended only when they are non-null and not blank after
	 * trimming. For example, apartment "  " is skipped, while apartment "12" appends "; кв. 12".
	 */
	private static String formInfoByAccount(ViewAccount va) {
		String info = " по: "+va.getDistrictName()+" "+va.getNameStreet() + "; д. "+ va.getBuildNum();
		if(va.getAppartNum()!=null && va.getAppartNum().trim().length()>0) {
			info = info + "; кв. " + va.getAppartNum();
		}
		if(va.getFio()!=null && va.getFio().trim().length()>0) {
			info = info + "; " + va.getFio();
		}
		return info;
	}

	/**
	 * The account form also gets "checkTenant" set to OK_ALLOWED, alongside the account id and the
	 * full account caption.
	 */
	public void showAccount() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", va.getIdAccountInt());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			String addInfo = formAccountTitle( va );
			map.put("form_add_info", addInfo);
			map.put("checkTenant", FrameViewConfigure.OK_ALLOWED);
			Djf.runForm("WPOperAccount.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Проживающие на площадях
	 */
	public void showPersons() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", va.getIdAccountInt());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			// The persons, equipment, codes, inventory and debt forms all use the same caption:
			// the account id, " , " and the building caption.
			String addInfo = va.getIdAccount()+ " , " + formInfoByBld( va );
			map.put("form_add_info", addInfo);
			Djf.runForm("WPOperPerson.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Перечень установленного оборудования
	 */
	public void showEquipments() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", va.getIdAccountInt());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			String addInfo = va.getIdAccount()+ " , " + formInfoByBld( va );
			map.put("form_add_info", addInfo);
			Djf.runForm("WPOperEquipment.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Показать коды
	 */
	public void showCodes() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", va.getIdAccountInt());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			String addInfo = va.getIdAccount()+ " , " + formInfoByBld( va );
			map.put("form_add_info", addInfo);
			Djf.runForm("WPOperCode.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Показать коды по дому
	 */
	public void showCodesBld() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			// Building-scoped forms pass the building id, but the selection is still validated on
			// the account id, because the building comes from the selected account row.
			mapQuery.put("idBuilding", va.getIdBuilding());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			String addInfo = formInfoByBld( va );
			map.put("form_add_info", addInfo);
			Djf.runForm("WPOperCodeBld.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Акты перерасчетов по л-счету
	 */
	public void showActRecalcAcc() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			
			PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
			
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", va.getIdAccountInt());
			// The current period id from "perBean" is cast to short, which keeps only its low 16
			// bits, so the id must fit in a short.
			mapQuery.put("idPeriod", (short)periodBean.getIdCurrentPeriod());
			
			Map<String,Object> map = new HashMap<String,Object>();
			// Act forms use the keys "par_act_type" and "par_act_map". ACT_RECALC_ACC or
			// ACT_RECALC_BLD selects account or building scope in the shared WPOperActRecalc form.
			map.put("par_act_type", QueryEnum.ACT_RECALC_ACC );
			map.put("par_act_map"       , mapQuery);
			
			String addInfo = formAccountTitle( va );
			map.put("form_add_info", addInfo);
			
			Djf.runForm("WPOperActRecalc.frm.xml", map);
			
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * 	Акты перерасчетов по дому
	 */
	public void showActRecalcBld() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			
			PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
			
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idBuilding", va.getIdBuilding());
			mapQuery.put("idPeriod", (short)periodBean.getIdCurrentPeriod());
			
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_act_type", QueryEnum.ACT_RECALC_BLD );
			map.put("par_act_map"       , mapQuery);
			
			String addInfo = formInfoByBld( va );
			map.put("form_add_info", addInfo );
			
			Djf.runForm("WPOperActRecalc.frm.xml", map);
			
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	
	/**
	 * Показать информацию по отчету
	 */
	public void showReportInfo() {
		PojoReport pr = (PojoReport) Djf.getCurrentObject("rap");
		ClientSFFormHelper.showReportInfo(pr);
	}

	
	/**
	 * Opens code selection only when the report enables at least one of its two dynamic flags.
	 * Each true flag adds its own access key, so the form gets dynAccess1, dynAccess2 or both.
	 * With both flags null or false, a warning is shown instead. The report is passed twice:
	 * inside "par_rep_map" and directly under "report".
	 */
	public void showReportCodes() {
		PojoReport pr = (PojoReport) Djf.getCurrentObject("rap");
		if ((pr!=null)&&(pr.getFlexReport()!=null)) {

			boolean fokAllowed = false;
			
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("report", pr.getFlexReport());
			
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_rep_map", mapQuery);
			map.put("report"       , pr.getFlexReport());
			
			flex_rep frp = pr.getFlexReport();
			
			if(frp.getDf_cd()!=null && frp.getDf_cd()) {
				map.put("dynAccess1", FrameViewConfigure.DYN_ALLOWED_1);
				fokAllowed = true;
			}
			if(frp.getDf_cdmtr()!=null && frp.getDf_cdmtr()) {
				map.put("dynAccess2", FrameViewConfigure.DYN_ALLOWED_2);
				fokAllowed = true;
			}
			
			if(fokAllowed) {
				Djf.runForm("WPOperReportCodes.frm.xml", map);
			} else {
				Djf.showStatusWarnMessage("Для отчета не предусмотрен выбор шифров.");
			}
			
		} else {
			Djf.showStatusWarnMessage("Выберите отчет");
		}
	}

	/**
	 * Needs both a selected report and a selected account. It loads the account entity by id, puts
	 * it and the report into the report parameter table under "Account" and "Flexrep", and hands
	 * both to reportPostWork.
	 */
	public void showReportAccount() {
		PojoReport pr = (PojoReport) Djf.getCurrentObject("rap");
		if ((pr!=null)&&(pr.getFlexReport()!=null)) {
			ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
			if ((va!=null)&&(va.getIdAccountInt()!=null)) {
				
				account acc = ClientSFFormHelper.getAccount( va.getIdAccountInt() );
				
				Hashtable hta = ClientSFFormHelper.getReportParameter();
				hta.put("Account", acc);
				hta.put("Flexrep", pr.getFlexReport());
				
				ClientSFFormHelper.reportPostWork(pr.getFlexReport(), hta);
				
			} else {
				Djf.showStatusWarnMessage("Выберите л-счет");
			}
		} else {
			Djf.showStatusWarnMessage("Выберите отчет");
		}
	}

	/**
	 * работа по построению отчета сравнения расчетных данных
	 * и эталонных
	 */
	public void showReportCompare() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			
			// This method and showReportCheckPeriod differ only in the report code requested from
			// the service. Both put the building entity under "Building" in the report parameter
			// table.
			building bld = ClientSFFormHelper.getBuilding( va.getIdBuilding() );
			
			Hashtable hta = ClientSFFormHelper.getReportParameter();
			hta.put("Building", bld);
			
			String idSession = (String) Djf.getSession().getBean("sessId");
			flex_rep fr = UIServiceProvider.getIUIService().getFlexReport( idSession, "DIAG_ETL_BLD" );
			
			ClientSFFormHelper.reportPostWork(fr, hta);
		} else {
			Djf.showStatusWarnMessage("Выберите л-счет");
		}
	}

	/**
	 * Диагностический отчет по дому
	 */
	public void showReportCheckPeriod() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			
			building bld = ClientSFFormHelper.getBuilding( va.getIdBuilding() );
			
			Hashtable hta = ClientSFFormHelper.getReportParameter();
			hta.put("Building", bld);
			
			String idSession = (String) Djf.getSession().getBean("sessId");
			flex_rep fr = UIServiceProvider.getIUIService().getFlexReport( idSession, "DIAG_CHECKBLN" );
			
			ClientSFFormHelper.reportPostWork(fr, hta);
		} else {
			Djf.showStatusWarnMessage("Выберите л-счет");
		}
	}

	/**
	 * Инвентаризация
	 */
	public void showActInventory() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", va.getIdAccountInt());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			String addInfo = va.getIdAccount() + " , " + formInfoByBld( va );
			map.put("form_add_info", addInfo);
			Djf.runForm("WPOperActReview.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Ввод и редактирование задолженности по л-счету
	 */
	public void showDebts() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", va.getIdAccountInt());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			String addInfo = va.getIdAccount()+ " , " + formInfoByBld( va );
			map.put("form_add_info", addInfo);
			Djf.runForm("WPOperDebt.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	public void showBldRate() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idBuilding", va.getIdBuilding());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			String addInfo = formInfoByBld( va );
			map.put("form_add_info", addInfo);
			Djf.runForm("WPOperBldRate.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * начисления по дому
	 */
	public void calcForBuilding() {
		// Unlike the account calculation, this keeps no log and shows no calculation sheet.
		// Failure is reported through showFlexMsgError, and on success the service text is
		// appended to the status message.
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			String idSession = (String) Djf.getSession().getBean("sessId");
			PeriodBean periodBean = (PeriodBean) Djf.getSession().getBean("perBean");
			FlexMsg msg = UIServiceProvider.getIUIService().makeCalcForBuilding(
					idSession, va.getIdBuilding(), periodBean
			);
			if (!msg.isFlagOper()) {
				ClientSFFormHelper.showFlexMsgError(msg, "Error by building calc");
			} else {
				Djf.showStatusInfoMessage(
						"Расчет по дому выполнен. "+msg.getMsgOper()
				);
			}
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет для выполнения расчета"
			);
		}
	}

	/**
	 * Закрыть текущий период для указанного лицевого счета
	 */
	public void closePeriod(){
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> map = new HashMap<String,Object>();
			// The period close and open forms receive the whole selected ViewAccount under
			// "par_co" rather than an id map.
			map.put("par_co", va);
			Djf.runForm("WPOperPeriodClose.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Открыть текущий период для указанного лицевого счета
	 */
	public void openPeriod() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_co", va);
			Djf.runForm("WPOperPeriodOpen.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}
	
	public void showPayments() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> mapQuery = new HashMap<String,Object>();
			mapQuery.put("idAccount", va.getIdAccountInt());
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_map", mapQuery);
			String addInfo = formAccountTitle( va );
			map.put("form_add_info", addInfo );
			Djf.runForm("WPOperPayment.frm.xml", map);
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Формировать строку наименования лицевого счета
	 * для показа его подчиненных объектов (счетчиков, проживающих и т.д.)
	 * в заголовке или рабочей области соответствующей формы.
	 */
	private static String formAccountTitle(ViewAccount va) {
		// The account caption starts with the account id. For example, id 100 with district "A",
		// street "B", number "5" and no apartment or getFio gives "100;  по: A B; д. 5". The two
		// spaces appear because formInfoByAccount starts with one.
		return va.getIdAccount()+ "; " + formInfoByAccount( va );
	}

	/**
	 * Записать результаты расчета по л-счету в эталон
	 */
	public void copyToEtalon() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			// The period is compared as an integer in year-month form, so 200512 is refused and
			// 200601 passes. A null period is refused as well.
			if ((va.getCurrentPeriod()==null)||(va.getCurrentPeriod().intValue()<200601)) {
				Djf.showStatusWarnMessage(
						"По л-счету период не заполнен или меньше, чем 2006-01. Операция запрещена."
				);
			} else {
				String idSession = (String) Djf.getSession().getBean("sessId");
				FlexMsg msg = UIServiceProvider.getIUIService().copyCalcIntoEtalon(idSession, 
						va.getIdAccountInt(), va.getCurrentPeriod(), true
				);
				if(msg.isFlagOper()) {
					Djf.showStatusInfoMessage("Данные успешно записаны в эталон.");
				} else {
					Djf.showStatusErrorMessage("Произошла ошибка. Смотрите лог.");
					ClientSFLogger.error("Error by writing etalon", msg.getException());
				}
				// The save button is disabled after success and failure alike, so a second copy
				// cannot be started from it in this form.
				Djf.disableWidget("btnSaveEtalon");
			}
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	public void createAccount() {
		// Needs no selection: a new, empty account entity is handed to the new-account form under
		// "par_account".
		account acc = new account();
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("par_account", acc);
		Djf.runForm("WPOperAccountNew.frm.xml", map);
	}

	/**
	 * Вывод формы удаления л-сч
	 */
	public void deleteAccount() {
		ViewAccount va = (ViewAccount) Djf.getCurrentObject("wpo");
		if ((va!=null)&&(va.getIdAccountInt()!=null)) {
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("par_acc", va);
			Djf.runForm("WPOperAccountDelete.frm.xml", map);
			// The delete button is disabled right after the delete form is launched, whatever that
			// form later does.
			Djf.disableWidget("btnDeleteAccount");
		} else {
			Djf.showStatusWarnMessage(
					"Выберите л-счет"
			);
		}
	}

	/**
	 * Кнопка зачисления платежа в задолженность доступна только на второй закладке
	 */
	public void tabSelectedAction(int indexTab) {
		// Index 1 enables the button, and every other index disables it, so leaving the second tab
		// always turns it off.
		if(indexTab==1) {
			Djf.enableWidget("btnAddPaymentToDebt");
		}else {
			Djf.disableWidget("btnAddPaymentToDebt");
		}
	}


}
