/*
 * Lets the user pick groups or people from an organisation tree, in one of two modes read from the
 * launching intent. In picker mode the tree is built from the fetched user list with earlier
 * choices pre-checked, and confirm hands the chosen users and whole groups back in the result
 * intent. In list mode, tied to an existing task item, the tree is built only after that item's
 * current receivers load, those receivers are pruned from it, and confirm posts the new selection
 * to one of three add endpoints picked by check. Every request stores its code in the shared
 * requestCode field before it starts, and onSuccess dispatches on that field.
 */
package elmemex.com.wp.view.fragment.fragmentadmin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import elmemex.com.wp.R;
import elmemex.com.wp.api.adminapi.AddReceiverApi;
import elmemex.com.wp.api.adminapi.AddTgReceiverApi;
import elmemex.com.wp.api.adminapi.AddZmReceiverApi;
import elmemex.com.wp.api.adminapi.GetGroupSmsBalance;
import elmemex.com.wp.api.adminapi.GetReceiverListApi;
import elmemex.com.wp.api.adminapi.GetTaskUserApi;
import elmemex.com.wp.util.ProjectUtil;
import elmemex.com.wp.view.adapter.SimpleTreeRecyclerAdapter;
import elmemex.com.wp.view.base.BaseActivity;
import elmemex.com.wp.view.bean.beanadmin.ReceiveListBean;
import elmemex.com.wp.view.bean.beanadmin.TaskStatisticsBean;
import elmemex.com.wp.view.bean.beanadmin.TaskUserList;
import elmemex.com.wp.view.bean.beanadmin.UserIdPid;
import elmemex.com.wp.view.wheel.treelist.Node;

import org.json.JSONException;
import org.json.JSONObject;

import static elmemex.com.wp.api.netcode.RequestCode.ADDRECEIVERAPI;
import static elmemex.com.wp.api.netcode.RequestCode.GETGROUPSMSBALANCE;
import static elmemex.com.wp.api.netcode.RequestCode.GETRECEIVELIST;
import static elmemex.com.wp.api.netcode.RequestCode.GETTASKUSERAPI;

/**
 * Relies on the inherited top bar, progress dialog helpers, app object (cookie and cached user
 * list), pClass request starter and requestCode field.
 */
public class TaskReciveAcy extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nopeople)
    TextView nopeople;
    /**
     * Top-level entries of the fetched user tree, each possibly holding nested children; both tree
     * builders walk it.
     */
    List<TaskUserList> taskUserList;
    private SimpleTreeRecyclerAdapter mAdapter;
    /**
     * True in list mode: a task item is present and confirm posts receivers instead of returning
     * them.
     */
    boolean forList;
    /**
     * Task whose id goes with the receiver-list and add requests; only set in list mode.
     */
    TaskStatisticsBean item;
    /**
     * 0, 1 or 2 selects AddReceiverApi, AddTgReceiverApi or AddZmReceiverApi, and the same value
     * is sent as the type of the receiver-list request.
     */
    private int check;
    /**
     * Earlier selection passed in picker mode; node ids matching these ids start checked.
     */
    private ArrayList<UserIdPid> userIdPids;
    /**
     * Rebuilt on every clickShow call and returned next to the users in picker mode.
     */
    private ArrayList<UserIdPid> groupIdPids;

    /**
     * Receivers already on the task, used by filterNode to hide them from the tree.
     */
    private List<ReceiveListBean> receiveList;
    @BindView(R.id.messagelaout)
    LinearLayout messagelaout;
    @BindView(R.id.cb_select_tree)
    CheckBox cb_select_tree;
    @BindView(R.id.id_treenode_label)
    TextView id_treenode_label;
    @BindView(R.id.messagetext)
    TextView messagetext;

    private View view;
    /**
     * Becomes 1 when the checkbox is ticked at confirm time, else 0; sent with add requests or
     * returned as an extra.
     */
    private int sendMessage = 0;
    /**
     * A value of 3 makes the SMS balance request set platform type and forward flag to "1".
     */
    private int sharetype;

    private LinearLayout llMinenfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task-detail layout provides the top bar and the ll_minenfo container; the receiver
        // layout is inflated into that container.
        view = LayoutInflater.from(this).inflate(
                R.layout.acy_taskdetail, null);
        llMinenfo = view.findViewById(R.id.ll_minenfo);
        initTopBar("选择分组或人员", false, this, llMinenfo);

        View mView = LayoutInflater.from(this).inflate(
                R.layout.task_recive, null);
        llMinenfo.addView(mView);
        setContentView(view);

        // Binding targets mView because the annotated ids live in the inner layout.
        ButterKnife.bind(this, mView);
        forList = getIntent().getBooleanExtra("forList", false);
        if (forList) {
            item = (TaskStatisticsBean) getIntent().getSerializableExtra("item");
            check = getIntent().getIntExtra("check", 0);
        } else {
            userIdPids = getIntent().getParcelableArrayListExtra("userIdPids");
        }
        sharetype = getIntent().getIntExtra("sharetype", 0);
        initView();
        // Only starts loading; the tree is built later, when the user list arrives in onSuccess.
        try {
            getTaskUserList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onSuccess(String data) {
        // Dispatches on the code of the most recently started request, not on anything in the
        // response.
        switch (requestCode) {
            // User tree loaded: cache it on app, then build the tree for the current mode.
            case GETTASKUSERAPI:
                Log.w("ct--", "GETTASKUSERAPI data == " + data);
                // Sets requestCode to 84 in picker mode only; in list mode the balance is
                // requested from the 47 branch after the receiver list loads.
                if (!forList) {
                    getGroupSmsBalance();
                }
                taskUserList = JSON.parseArray(data, TaskUserList.class);
                app.setTaskUserList(taskUserList);
                bindUserData();
                break;
            // Receiver list loaded: build the full tree with child counts, prune existing
            // receivers, then show it.
            case GETRECEIVELIST:
                dismissQmuiProg();
                receiveList = JSON.parseArray(data, ReceiveListBean.class);
                try {
                    List<Node> filterNodes = filterData(taskUserList);
                    List<Node> node = filterNode(filterNodes);
                    // If pruning leaves only the root "全部", everyone already receives, so the
                    // empty notice replaces the message row.
                    if (node.size() == 1 && node.get(0).getName().equals("全部")) {
                        nopeople.setVisibility(View.VISIBLE);
                        messagelaout.setVisibility(View.GONE);
                    } else {
                        mAdapter = new SimpleTreeRecyclerAdapter(recyclerview, this, node, 1, R.drawable.tree_icon, R.drawable.tree_icon);
                        recyclerview.setAdapter(mAdapter);
                    }
                    getGroupSmsBalance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // returnCode "100" marks a successful add; any other code shows the failure toast.
            case ADDRECEIVERAPI:
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getString("returnCode").equals("100")) {
                        ProjectUtil.show(this, "添加成功!");
                        Intent intent = new Intent();
                        setResult(RESULT_CANCELED, intent);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);

                    } else {
                        ProjectUtil.show(this, "添加失败!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Reads returnData.smsBalance into the message row label.
            case GETGROUPSMSBALANCE:
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(data);
                com.alibaba.fastjson.JSONObject smsObject = json.getJSONObject("returnData");
                String smsBalance = smsObject.getString("smsBalance");
                messagetext.setText("" + smsBalance);
                break;
        }
    }

    /**
     * Picker mode can build the tree at once from userIdPids; list mode needs the receiver list
     * first and builds it in the 47 branch.
     */
    private void bindUserData() {
        if (forList) {
            getReceiveList();
        } else {
            dismissQmuiProg();
            List<Node> datas = initData(taskUserList);
            mAdapter = new SimpleTreeRecyclerAdapter(recyclerview, this, datas, 1, R.drawable.tree_icon, R.drawable.tree_icon);
            recyclerview.setAdapter(mAdapter);
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }


    /**
     * The progress dialog shown here is closed by dismissQmuiProg in the 40 or 47 path of
     * onSuccess.
     */
    public void getTaskUserList() throws Exception {
        showQmuiProg();
        requestCode = GETTASKUSERAPI;
        GetTaskUserApi api = new GetTaskUserApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        pClass.startHttpRequest(this, api);

    }

    /**
     * Dereferences item, so only called in list mode.
     */
    public void getReceiveList() {
        requestCode = GETRECEIVELIST;
        GetReceiverListApi api = new GetReceiverListApi();
        api.setShowProgress(showProgress);
        api.setHeader(app.getCookie());
        api.setId(item.getId());
        api.setType(check);
        pClass.startHttpRequest(this, api);

    }

    /**
     * Runs without progress UI; in list mode it is called after the receiver list loads.
     */
    public void getGroupSmsBalance() {
        requestCode = GETGROUPSMSBALANCE;
        GetGroupSmsBalance api = new GetGroupSmsBalance();
        api.setShowProgress(false);
        api.setHeader(app.getCookie());
        if (sharetype == 3) {
            api.setPlatformType("1");
            api.setIsForward("1");
        }
        pClass.startHttpRequest(this, api);

    }

    /**
     * 添加接收人
     */
    public void addReceive(List<UserIdPid> userIdPids, int check) {
        // Each branch sends the same fields: task id, selected users and sendMessage. A check
        // outside 0 to 2 starts no request, although requestCode is already 43.
        requestCode = ADDRECEIVERAPI;
        if (check == 0) {
            AddReceiverApi api = new AddReceiverApi();
            api.setShowProgress(showProgress);
            api.setHeader(app.getCookie());
            api.setId(item.getId());
            api.setUserIdList(userIdPids);
            api.setSendMessage(sendMessage);
            pClass.startHttpRequest(this, api);
        } else if (check == 1) {
            AddTgReceiverApi api = new AddTgReceiverApi();
            api.setShowProgress(showProgress);
            api.setHeader(app.getCookie());
            api.setId(item.getId());
            api.setUserIdList(userIdPids);
            api.setSendMessage(sendMessage);
            pClass.startHttpRequest(this, api);

        } else if (check == 2) {
            AddZmReceiverApi api = new AddZmReceiverApi();
            api.setShowProgress(showProgress);
            api.setHeader(app.getCookie());
            api.setId(item.getId());
            api.setUserIdList(userIdPids);
            api.setSendMessage(sendMessage);
            pClass.startHttpRequest(this, api);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Back returns the current selection as a cancel result in picker mode; in list mode it
        // returns result code 1 with an empty intent.
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<UserIdPid> userIdPids1 = clickShow();
                if (!forList) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("userIdPids", (ArrayList<? extends Parcelable>) userIdPids1);
                    intent.putParcelableArrayListExtra("groupIdPids", groupIdPids);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    setResult(1, intent);
                    finish();
                }
            }

        });
        // Confirm reads the tree selection and the send-message checkbox at click time.
        Button pick = topBarLayout.addRightTextButton("确定", 0);
        pick.setTextColor(getResources().getColor(R.color.white));
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<UserIdPid> pids = clickShow();
                Log.w("ct--", "taskrecive size == " + pids.size());
                if (!cb_select_tree.isChecked()) {
                    sendMessage = 0;
                } else {
                    sendMessage = 1;
                }
                if (!forList) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("userIdPids", (ArrayList<? extends Parcelable>) pids);
                    intent.putParcelableArrayListExtra("groupIdPids", groupIdPids);
                    intent.putExtra("sendMessage", sendMessage);
                    setResult(RESULT_CANCELED, intent);
                    finish();
                } else {
                    // List mode posts the selection; the reply is handled in the 43 branch of
                    // onSuccess.
                    addReceive(pids, check);

                }
            }
        });
    }

    /**
     * Turns the checked nodes of the adapter into two id lists: groupIdPids for groups and the
     * returned list for individual picks. A checked node that has any checked child counts as a
     * container, not a pick. Any exception is printed and whatever was gathered so far is
     * returned.
     */
    public List<UserIdPid> clickShow() {
        List<UserIdPid> userIdPids = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        try {
            List<Node> allNodes = mAdapter.getAllNodes();
            List<String> parentNodeList = new ArrayList<>();
            List<Node> groupNodes = new ArrayList<>();
            // A node directly under the root (pid "0") that is checked and has a checked child
            // becomes a group; it is added once per such child, so getSingle collapses the
            // repeats.
            for (int i = 0; i < allNodes.size(); i++) {
                if (allNodes.get(i).isChecked()) {
                    String id = (String) allNodes.get(i).getId();
                    String pId = (String) allNodes.get(i).getpId();
                    for (int j = 0; j < allNodes.size(); j++) {
                        String ppid = (String) allNodes.get(j).getpId();
                        if (id.equals(ppid) && !allNodes.get(j).isChecked()) {
                            parentNodeList.add(id);
                        } else if (id.equals(ppid) && allNodes.get(j).isChecked() && "0".equals(allNodes.get(i).getpId())) {
                            groupNodes.add(allNodes.get(i));
                        }
                    }
                }
            }

            for (int i = 0; i < parentNodeList.size(); i++) {
                String pid = parentNodeList.get(i);
            }
            List<Node> nodeList = getSingle(groupNodes);
            groupIdPids = new ArrayList<>();
            for (int i = 0; i < nodeList.size(); i++) {
                UserIdPid idPid = new UserIdPid();
                // Node ids are the decimal strings built from integer ids, so parseInt gets the
                // numbers back; the root's pid "-1" parses as well.
                idPid.setId(Integer.parseInt((String) nodeList.get(i).getId()));
                idPid.setPid(Integer.parseInt((String) nodeList.get(i).getpId()));
                idPid.setTitle(nodeList.get(i).getName());
                groupIdPids.add(idPid);
            }
            Log.e("test", "groupNodes:" + JSONArray.toJSONString(groupIdPids));

            List<Node> checkNodes = new ArrayList<>();
            List<Node> xuanzheNodes = new ArrayList<>();
            // Collects checked nodes with at least one checked child; the break keeps each one
            // from being added more than once.
            for (int i = 0; i < allNodes.size(); i++) {
                if (allNodes.get(i).isChecked()) {
                    String id = (String) allNodes.get(i).getId();
                    for (int j = 0; j < allNodes.size(); j++) {
                        if (allNodes.get(j).isChecked()) {
                            String pid = (String) allNodes.get(j).getpId();
                            if (id.equals(pid)) {
                                checkNodes.add(allNodes.get(i));
                                break;
                            }
                        }
                    }
                }
            }
            // Containers are removed by identity. Example: group 5 checked with users 11 and 12
            // checked yields groupIdPids [5] and users [11, 12]; a checked root "全部" drops out the
            // same way.
            for (int i = 0; i < checkNodes.size(); i++) {
                Node mNode = checkNodes.get(i);
                for (int j = 0; j < allNodes.size(); j++) {
                    Node mNodes = allNodes.get(j);
                    if (mNode == mNodes) {
                        allNodes.remove(mNodes);
                    }
                }
            }
            xuanzheNodes.addAll(allNodes);
            // What remains checked, the deepest checked nodes, becomes the returned users with
            // their parent ids.
            for (int i = 0; i < xuanzheNodes.size(); i++) {
                if (xuanzheNodes.get(i).isChecked()) {
                    UserIdPid idPid = new UserIdPid();
                    idPid.setId(Integer.parseInt((String) xuanzheNodes.get(i).getId()));
                    idPid.setPid(Integer.parseInt((String) xuanzheNodes.get(i).getpId()));
                    idPid.setTitle(xuanzheNodes.get(i).getName());
                    userIdPids.add(idPid);
                }
            }
            Log.e("test", "userIdPids:" + JSONArray.toJSONString(userIdPids));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userIdPids;
    }

    /**
     * 去除重复组
     */
    public static ArrayList getSingle(List list) {
        ArrayList tempList = new ArrayList();   //用于存储没有重复的数值
        Iterator it = list.iterator();          //指向集合，用于取值
        while (it.hasNext()) {                //hasNext()查看list集合中有没有下一个元素
            Object obj = it.next();             //把下一个元素赋给 obj 变量
            if (!tempList.contains(obj)) {        //contains（）判断是否包含括号中的元素
                tempList.add(obj);                  //tempList 里面还不包含 obj 时才加入
            }
        }
        // Keeps first-occurrence order and compares elements with equals.
        return tempList;
    }

    /**
     * Removes nodes that are already receivers and groups all of whose children are receivers. A
     * receiver whose id equals a node's id marks that node for removal, and every receiver whose
     * gid equals a non-root node's id adds that node to groupNode once more. Receiver entries with
     * id 0 are skipped.
     */
    private List<Node> filterNode(List<Node> nodes) throws Exception {
        List<Node> nodeList = new ArrayList<>();
        List<Node> groupNode = new ArrayList<>();
        for (Node node : nodes) {
            node.getSize();
            String nodeid = (String) node.getId();
            String name = node.getName();
            for (int j = 0; j < receiveList.size(); j++) {
                if (receiveList.get(j).getId() != 0) {
                    int gid = receiveList.get(j).getGid();
                    int id = receiveList.get(j).getId();
                    if (gid == Integer.parseInt(nodeid) && !name.equals("全部")) {
                        groupNode.add(node);
                    }
                    if (id == Integer.parseInt(nodeid)) {
                        nodeList.add(node);
                    }
                }
            }
        }
        // Removes every node whose id matched a receiver id.
        nodes.removeAll(nodeList);
        if (groupNode.size() > 0) {
            for (Node node : groupNode) {
                // A group goes when its count equals its child count from filterData. Example:
                // group 7 with size 3 and three receivers with gid 7 appears three times and is
                // removed; size 0 is excluded and size -1 can never match.
                if (Collections.frequency(groupNode, node) == node.getSize() && node.getSize() != 0) {
                    nodes.remove(node);
                }
            }
            List<Node> groupNode1 = new ArrayList<>();
            groupNode1 = getSingle(groupNode);
            groupNode1.removeAll(nodes);
            // Passes every distinct group that was removed, so counting continues one level up.
            clearDataNode(nodes,groupNode1);
        }
        return nodes;
    }

    /**
     * Each non-root node is collected once per group in groupNode whose pid equals its id, and is
     * removed when that count equals its child count. The distinct parents removed become the
     * next level, so recursion ends when a level removes none; the root is never collected.
     */
    public void clearDataNode(List<Node> nodes,List<Node> groupNode) {
        List<Node> groupNode2 = new ArrayList<>();
        for (Node node : nodes) {
            String nodeid = (String) node.getId();
            String name = node.getName();
            for (Node gnode : groupNode) {
                String g_pid = (String) gnode.getpId();
                if (g_pid.equals(nodeid) && !name.equals("全部")) {
                    groupNode2.add(node);
                }
            }
        }
        if (groupNode2.size() > 0) {
            for (Node node : groupNode2) {
                if (Collections.frequency(groupNode2, node) == node.getSize() && node.getSize() != 0) {
                    nodes.remove(node);
                }
            }
            List<Node> groupNode3 = new ArrayList<>();
            groupNode3 = getSingle(groupNode2);
            groupNode3.removeAll(nodes);
            clearDataNode(nodes,groupNode3);
        }
    }

    /**
     * Flattens the user tree depth-first under a root "全部" with id "0" and pid "-1", so each
     * parent comes before its descendants. Each node records its child count, or -1 when children
     * is null, for the comparisons in filterNode and clearDataNode.
     */
    private List<Node> filterData(List<TaskUserList> taskUserList) {
        List<Node> nodes = new ArrayList<>();
        // The root's size is the number of top-level entries.
        Node topNode = new Node("0", "-1", "全部",taskUserList.size());
        nodes.add(topNode);
        for (int m = 0; m < taskUserList.size(); m++) {
            String id = taskUserList.get(m).getId() + "";
            String pid = taskUserList.get(m).getPid() + "";
            String title = taskUserList.get(m).getTitle();
            int size;
            if(taskUserList.get(m).getChildren() == null){
                size = -1;
            }else{
                size = taskUserList.get(m).getChildren().size();
            }
            Node node = new Node(id, pid, title,size);
            nodes.add(node);
            filterForData(taskUserList.get(m).getChildren(), nodes);
        }
        return nodes;
    }

    /**
     * Recursive step of filterData for nested children, using the same size rule.
     */
    private void filterForData(List<TaskUserList.Children> children, List<Node> nodes) {
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                String id = children.get(i).getId() + "";
                String pid = children.get(i).getPid() + "";
                String title = children.get(i).getTitle();
                int size;
                if(children.get(i).getChildren() == null){
                    size = -1;
                }else{
                    size = children.get(i).getChildren().size();
                }
                Node node1 = new Node(id, pid, title,size);
                nodes.add(node1);
                if (children.get(i).getChildren() != null && children.get(i).getChildren().size() > 0) {
                    filterForData(children.get(i).getChildren(), nodes);
                }
            }
        }
    }

    /**
     * Builds the picker-mode tree in the same depth-first order as filterData, without sizes. A
     * node starts checked when its id matches an id in userIdPids.
     */
    private List<Node> initData(List<TaskUserList> taskUserList) {
        List<Node> nodes = new ArrayList<>();
        Node topNode = new Node<>("0", "-1", "全部");

        // The root starts checked whenever an earlier selection exists and the user list is not
        // empty.
        if (userIdPids != null && userIdPids.size() > 0) {
            if(taskUserList!=null && taskUserList.size()  >0) {
                topNode.setChecked(true);
            }
        }

        nodes.add(topNode);
        for (int m = 0; m < taskUserList.size(); m++) {
            String id = taskUserList.get(m).getId() + "";
            String pid = taskUserList.get(m).getPid() + "";
            String title = taskUserList.get(m).getTitle();
            Node node;
            if (userIdPids != null) {
                boolean isChecked = false;
                // Compares decimal strings of the integer ids and stops at the first match.
                for (int n = 0; n < userIdPids.size(); n++) {
                    String userid = userIdPids.get(n).getId() + "";
                    if (id.equals(userid)) {
                        isChecked = true;
                        break;
                    } else {
                        isChecked = false;
                    }
                }
                if (isChecked) {
                    node = new Node<>(id, pid, title);
                    node.setChecked(true);
                } else {
                    node = new Node<>(id, pid, title);
                }
            } else {
                node = new Node<>(id, pid, title);
            }
            nodes.add(node);
            getData(taskUserList.get(m).getChildren(), nodes);
        }
        return nodes;
    }

    /**
     * Recursive step of initData for nested children, applying the same pre-check rule to each
     * level.
     */
    private void getData(List<TaskUserList.Children> children, List<Node> nodes) {
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                String id1 = children.get(i).getId() + "";
                String pid1 = children.get(i).getPid() + "";
                String title1 = children.get(i).getTitle();
                Node node1;
                if (userIdPids != null) {
                    boolean isChecked = false;
                    for (int n = 0; n < userIdPids.size(); n++) {
                        String userid = userIdPids.get(n).getId() + "";
                        if (id1.equals(userid)) {
                            isChecked = true;
                            break;
                        } else {
                            isChecked = false;
                        }
                    }
                    if (isChecked) {
                        node1 = new Node<>(id1, pid1, title1);
                        node1.setChecked(true);
                    } else {
                        node1 = new Node<>(id1, pid1, title1);
                    }
                } else {
                    node1 = new Node<>(id1, pid1, title1);
                }
                nodes.add(node1);
                if (children.get(i).getChildren() != null && children.get(i).getChildren().size() > 0) {
                    getData(children.get(i).getChildren(), nodes);
                }
            }
        }
    }
}
