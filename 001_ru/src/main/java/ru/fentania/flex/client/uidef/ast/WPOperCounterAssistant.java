/*
 * Drives a counter-editing form in one of two modes, per account or per building. The mode is
 * chosen once in BEFORE_CREATE from par_type and held in accountCounter. DATA_INIT_LOADING_PROCESS
 * then loads either the account or the building together with its first open period, and
 * beanWasChanged, createBeanWrappper and enabled all branch on the mode. A changed grp_ctr is
 * linked to the loaded account or building. A meterage row dated before the open period is locked
 * when it is loaded, or has its date cleared when it is edited. showAccountsByCounter opens a
 * child form for the selected counter.
 */
package ru.fentania.flex.client.uidef.ast;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ru.lanvitra.flex.account.account;
import ru.lanvitra.flex.account.grp_acc;
import ru.lanvitra.flex.address.building;
import ru.lanvitra.flex.address.grp_build;
import ru.lanvitra.flex.misc.grp_ctr;
import ru.lanvitra.flex.misc.grp_mtrage;
import ru.lanvitra.flex.server.helper.DatePeriodHelper;
import ru.fentania.djf.Djf;
import ru.fentania.djf.FormAssistant;
import ru.fentania.djf.FormStepEnum;
import ru.fentania.djf.controller.bean.FormStepResult;
import ru.fentania.djf.controller.bean.IFormSession;
import ru.fentania.djf.controller.bean.tree.BeanStatusEnum;
import ru.fentania.djf.controller.bean.tree.BeanWrapper;
import ru.fentania.djf.controller.bean.tree.IBeanWrapper;
import ru.fentania.flex.client.ClientSFFormHelper;
import ru.fentania.flex.client.UIServiceProvider;
import ru.fentania.flex.common.QueryEnum;

public class WPOperCounterAssistant extends FormAssistant {

    private static final String CMB_REASON_CLOSING_COUNTER = "cmb_reasonClosingCounter";

    // ctr.alg_distr
    private static final String ALG_DISTRIBUTION = "ctr.alg_distr";

    // btn_acc_grpctr_app
    private static final String BTN_ACC_GRP_CTR_APP = "btn_acc_grpctr_app";

    /**
     * Set only in BEFORE_CREATE. True means par_type was COUNTER_ACC and false means building
     * mode; most later hooks read it.
     */
    private boolean accountCounter = false;

    /**
     * Taken from par_map under the COUNTER_ACC key, and only in account mode.
     */
    private Integer idAcc = null;

    /**
     * Taken from par_map under the COUNTER_BLD key; it stays null in account mode, so
     * showAccountsByCounter then passes a null idBld.
     */
    private Integer idBld = null;

    /**
     * Header text from form_add_info, kept so that showAccountsByCounter can pass it on to the
     * child form.
     */
    private String addMsg = null;

    /**
     * Loaded only in account mode. createBeanWrappper reads it there, so DATA_INIT_LOADING_PROCESS
     * must run before any wrapper is built.
     */
    private account acc = null;

    // здание открытого ДПУ
    private building bld = null;

    // период, следующий за максимальным закрытым по дому (в карточке ДПУ); показания до него закрыты на редактирование
    private int firstOpenPeriodByDsBld = 0;

    public FormStepResult step(FormStepEnum step, IFormSession formSess) {
        switch (step) {
            case BEFORE_CREATE:
                // par_map is read in both branches below, so it must be present whichever mode the
                // form is in.
                Map<String, Object> mapQuery = (Map<String, Object>) formSess.getFormParameters().get("par_map");
                if (QueryEnum.COUNTER_ACC.equals(formSess.getFormParameters().get("par_type"))) {
                    accountCounter = true;
                    idAcc = (Integer)mapQuery.get(QueryEnum.COUNTER_ACC.name());
                } else {
                    idBld = (Integer)mapQuery.get(QueryEnum.COUNTER_BLD.name());
                }
                break;
            case BEFORE_READ_DATA:
                addMsg = (String) formSess.getFormParameters().get("form_add_info");
                setAdditionalFormMessage(addMsg);
                break;
            case DATA_INIT_LOADING_PROCESS:
                if (accountCounter) {
                    acc = ClientSFFormHelper.getAccount(idAcc);
                } else {
                    // загружаю дом для счетчика
                    bld = ClientSFFormHelper.getBuilding(idBld);
                    // максимальный закрытый по дому
                    String idSession = (String) Djf.getSession().getBean("sessId");
                    // If per is null, firstOpenPeriodByDsBld stays 0, and that turns off every
                    // closed-period check below.
                    Integer per = UIServiceProvider.getIUIService().getMaxClosedPeriodByDsBld(idSession, idBld);
                    if (per != null) {
                        // If the highest closed period is p, readings dated in p or earlier count
                        // as closed, and the first open one is nextPeriod(p).
                        firstOpenPeriodByDsBld = DatePeriodHelper.nextPeriod(per);
                    }
                }
                break;
            default:
                break;
        }
            return null;
    }

    @Override
    public void beanWasChanged(IBeanWrapper bw) {
        Object data = bw.getData();
        if (data instanceof grp_ctr) {
            grp_ctr grp = (grp_ctr)data;
            if (accountCounter) {
                // A link is added only when the list is empty, so repeated change events do not
                // add duplicate account links.
                if (grp.getGrpacc().size() == 0) {
                    grp_acc gacc = new grp_acc();
                    gacc.setAccount(acc);
                    gacc.setGrpctr(grp);
                    grp.getGrpacc().add(gacc);
                }
            } else {
                // The same rule applies in building mode: the first change adds a single grp_build
                // link to the loaded building.
                if (grp.getGrpbuild().size() == 0) {
                    grp_build gbld = new grp_build();
                    gbld.setBuilding(bld);
                    gbld.setGrpctr(grp);
                    grp.getGrpbuild().add(gbld);
                }
            }

        } else if (data instanceof grp_mtrage) {
            // The check is skipped in account mode, and also when no closed period was found,
            // because firstOpenPeriodByDsBld is then 0.
            if (!accountCounter && firstOpenPeriodByDsBld > 0) {
                // есть ограничение по счетчикам дома
                grp_mtrage mtr = (grp_mtrage)data;
                Date date = mtr.getDreadout();
                if (date != null) {
                    int per = ClientSFFormHelper.getPeriodFromDate(date);
                    // An edited reading in a closed period is not locked; its date is cleared and
                    // a warning is shown, so the user must enter a date again.
                    if (per < firstOpenPeriodByDsBld) {
                        mtr.setDreadout(null);
                        Djf.showStatusWarnMessage("Дата показания ДПУ находится в закрытом периоде");
                    }
                }
            }
        }
    }

    @Override
    public IBeanWrapper createBeanWrappper(Object data, BeanStatusEnum status) {
        // Account mode compares against the account's current period and building mode against
        // firstOpenPeriodByDsBld. If the current period is null or the open period is 0, no row is
        // locked.
        IBeanWrapper bw = new BeanWrapper(data, status);
        if (accountCounter) {
            if (acc.getCurr_period() != null) {
                // заблокирую запись, если она корректирует прошлый период (для указанного счета)
                lockedMeterage(data, status, bw, acc.getCurr_period().intValue());
            }
        } else {
            // по зданию
            if (firstOpenPeriodByDsBld > 0) {
                // заблокирую запись, если она корректирует прошлый период (максимальный период из закрытых карточек ДПУ)
                lockedMeterage(data, status, bw, firstOpenPeriodByDsBld);
            }
        }
        return bw;
    }

    /**
     * Locks only saved (PERSISTENT) meterage rows that have a readout date. With currPer 5, a
     * reading in period 4 is locked and one in period 5 stays editable.
     */
    private void lockedMeterage(Object data, BeanStatusEnum status, IBeanWrapper bw, int currPer) {
        if (status == BeanStatusEnum.PERSISTENT && data instanceof grp_mtrage) {
            grp_mtrage meterage = (grp_mtrage) data;
            Date date = meterage.getDreadout();
            if (date != null) {
                int per = ClientSFFormHelper.getPeriodFromDate(date);
                if (per < currPer) {
                    bw.setupBeanLocked();
                }
            }
        }
    }


    /**
     * Starts enabled. The distribution-algorithm binding and the account-group button are disabled
     * in account mode, while the closing-reason combo is enabled only in account mode.
     */
    public boolean enabled(String bind, String idWidget) {
        boolean fok = true;
        if (bind != null && bind.equals(ALG_DISTRIBUTION)) {
            if (accountCounter) {
                fok = false;
            }
        }
        if (idWidget != null && idWidget.equals(BTN_ACC_GRP_CTR_APP)) {
            if (accountCounter) {
                fok = false;
            }
        }
        if (idWidget != null && idWidget.equals(CMB_REASON_CLOSING_COUNTER)) {
            fok = accountCounter;
        }
        return fok;
    }

    public void showAccountsByCounter() {
        grp_ctr ctr = (grp_ctr)Djf.getCurrentObject("ctr");
        if (ctr == null) {
            Djf.showStatusWarnMessage("Выберите ДПУ для показа списка л-счетов");
            return;
        }
        // The child form receives the building id and the key of the selected counter.
        Map<String, Object> mapQuery = new HashMap<>();
        mapQuery.put("idBld", idBld);
        mapQuery.put("idCounter", ctr.getGrp_ctr_s());
        Map<String, Object> map = new HashMap<>();
        map.put("par_map", mapQuery);
        String addInfo = addMsg;
        if (ctr.getTrademark() != null) {
            // With no earlier header text, the result is only the trademark label and value;
            // otherwise the label is appended after a comma.
            addInfo = (addInfo == null ? "" : addInfo + ", ") + "марка ДПУ: " + ctr.getTrademark();
        }
        map.put("form_add_info", addInfo);
        Djf.runForm("WPOperCounterAccs.frm.xml", map);
    }
}
