/*
 * Supplies the guide article rows for a list, kept in two catalogs (basic and advanced) and shown
 * one at a time. The constructor parses a bundled JSON asset into both lists, shows the basic one
 * and starts GameServiceTestTask, which later calls addRemoteData with the downloaded JSON or
 * null. A remote result is merged into the same lists and cached in a private file. A null result
 * merges that cached file instead and shows a tip. Articles whose url was already seen are
 * dropped, so merging asset, remote and cached data never repeats a url.
 */
package com.privonor.gameguide.service.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bellebex.util.ResUtil;
import com.bellebex.widget.BaseListAdapter;
import com.privonor.gameguide.activity.MainFragment;
import com.privonor.gameguide.entity.Article;
import com.privonor.gameguide.service.task.GameServiceTestTask;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuideListAdapter extends BaseListAdapter<Article> {
	
	private Context mContext = null;
	
	/**
	 * Holds articles from the "新手进阶" catalog; shown while mIsBasic is true.
	 */
	List<Article> mListBasic = new ArrayList<Article>();
	/**
	 * Holds articles from either of the two advanced catalog names.
	 */
	List<Article> mListAdvance = new ArrayList<Article>();
	
	/**
	 * Holds every url accepted so far across both lists; contains() checks it linearly to reject
	 * duplicates.
	 */
	List<String> mUrlList = new ArrayList<String>();
	
    /**
     * Remembered so that addRemoteData can reapply whichever list the user chose.
     */
    private boolean  mIsBasic = true;
	
	private MainFragment mFragment = null;

	public GuideListAdapter(Context context,MainFragment fragment) {
		super(context);
		mContext = context;
		mFragment = fragment;
		
		initData();
	}
	
	private void initData() {
		getListDataFromAssetFile();
		
		// The inherited dataList now refers to mListBasic itself, so articles added to mListBasic
		// later are in it without reassigning.
		dataList = mListBasic;
		
		// The task keeps this adapter and calls addRemoteData on it when the fetch ends.
		GameServiceTestTask task = new GameServiceTestTask(mContext, this);
		task.execute();
	} 

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Article article = getItem(position);
		GuideListHolder holder = null;
		
		// A row is inflated only when no recycled view is passed in; the holder stored as its tag
		// keeps the child views, so recycled rows skip the lookups.
		if(convertView == null) {
			int layoutId = ResUtil.getLayoutResId(mContext, "item_game_guide_list");
			convertView = inflater.inflate(layoutId, null);
			holder = new GuideListHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (GuideListHolder) convertView.getTag();
		}
		Date date = article.getCreatedAt();
		// Month and day are zero-padded, so month 7, day 9 shows as TIME, a line break, then
		// "07-09".
		String strShow = "TIME \n" + DateFormat.format("MM-dd", date).toString();
		holder.mTVDate.setText(strShow);
		holder.mTVTitle.setText(article.getTitle());
		return convertView;
	}
	
	private void getListDataFromAssetFile() {
		String strFile = null;
		try (InputStream inputStream = mContext.getAssets().open("local/gameguide.txt")) {
			if(inputStream != null) {
				// The file is read once into a 40 KB buffer. Only the bytes returned are decoded,
				// with the platform default charset.
				int MAX_SIZE = 1024 * 40;
				byte[] buffer = new byte[MAX_SIZE];
				int length = inputStream.read(buffer);
				strFile = new String(buffer, 0, length);
			}
		} catch (IOException e) {
		  e.printStackTrace();	
		}
		// strFile stays null if the asset couldn't be opened, but the parse call runs either way.
		parseToGetDataFromString(strFile);
	}
	
	private void parseToGetDataFromString(String str) {
		try {
			// An exception on any entry leaves the loop for the catch below: entries already added
			// stay, and the later ones are lost.
			JsonElement json = new JsonParser().parse(str);
			JsonArray jsonArray = json.getAsJsonArray();
			int size = jsonArray.size();
			for(int i = 0; i < size; i++) {
	    		JsonObject jsonObj = jsonArray.get(i).getAsJsonObject();
	    		String catalog = jsonObj.get("catalog").getAsString();
	    		// Catalogs with any other name are skipped.
	    		if(catalog.equals("新手进阶")) {
	    			JsonArray articles = jsonObj.get("articles").getAsJsonArray();
	    			for(int j = 0; j < articles.size(); j++) {
	    			   JsonObject jObj = articles.get(j).getAsJsonObject();
	    			   Article article = getArticleFromJsonObj(jObj);
	    			   if(article != null) {
	    				   mListBasic.add(article);
	    			   }
	    			}
	    		}else if(catalog.equals("高段进阶") || catalog.equals("高手进阶")) {
	    			JsonArray articles = jsonObj.get("articles").getAsJsonArray();
	    			for(int j = 0; j < articles.size(); j++) {
	    				JsonObject jObj = articles.get(j).getAsJsonObject();
	    				Article article = getArticleFromJsonObj(jObj);
	    				if(article != null) {
	    					mListAdvance.add(article);
	    				}
	    			}
	    		}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private Article getArticleFromJsonObj(JsonObject jObj) {
		String title = jObj.get("title").getAsString();
		String strDate = jObj.get("createdAt").getAsString();
		// Only month and day come from the string, at characters 5–6 and 8–9 as in a yyyy-MM-dd
		// prefix; the year and time of day stay those of now. A month field of "07" gives
		// setMonth(6).
		Date date = new Date();
		// setMonth is zero-based, hence the -1. The day is first set to 1, so that today's day
		// can't roll a shorter month into the next one.
		date.setDate(1);
		date.setMonth(Integer.parseInt(strDate.substring(5, 7)) - 1);
		date.setDate(Integer.parseInt(strDate.substring(8, 10)));
		
		Article article = new Article();
		article.setCreatedAt(date);
		article.setTitle(title);
		String strUrl = jObj.get("url").getAsString();
		// A url seen before yields null, and callers skip null, which keeps remote data from
		// repeating the asset's articles.
		if(mUrlList.contains(strUrl)) {
			article = null;
		}else {
			mUrlList.add(strUrl);
			article.setUrl(strUrl);
			// The html field is optional and is set only when present.
			if(jObj.get("html") != null) {
			    article.setHtml(jObj.get("html").getAsString());
			}
		}
		return article;
	}
	
	public void switchList(boolean isBasic) {
		mIsBasic = isBasic;
		if(isBasic) {
			dataList = mListBasic;
		}else {
			dataList = mListAdvance;
		}
		// Tells the list view to redraw from the swapped list.
		notifyDataSetChanged();
	}
	
	public int getBasicCount() {
		return mListBasic.size();
	}
	
	public int getAdvanceCount() {
		return mListAdvance.size();
	}
	
	private void saveStringToFile(String str) {
		// Overwrites the private cache file with the raw JSON, in the platform default charset;
		// readStringFromFile reads the same file back from the files directory.
		try (FileOutputStream fOut = mContext.openFileOutput("gameguide.txt", Context.MODE_PRIVATE)) {
		  byte[] buffer = str.getBytes();
		  fOut.write(buffer);
		}catch(Exception e) {
		  e.printStackTrace();
		}
	}
	
	private String readStringFromFile() {
		String str = null;
		
		String strDir = mContext.getFilesDir().getAbsolutePath();
		String fileName = strDir + "/gameguide.txt";
		
		try (FileInputStream  fIn = new FileInputStream(fileName)) {
		  // The whole file is read, whatever its size.
		  byte[] buffer = new byte[(int) fIn.getChannel().size()];
		  new DataInputStream(fIn).readFully(buffer);
		  str = new String(buffer);
		}catch(Exception e) {
		  e.printStackTrace();
		}
		return str;
	}
	
	public void addRemoteData(String result) {
		if(result != null) {
			// Remote articles are merged in, so the asset articles stay and only new urls are
			// added.
			parseToGetDataFromString(result);
			saveStringToFile(result);
		}else {
			// With no network result, the copy cached after an earlier success is merged. If none
			// was saved, strSaved is null and the parse adds nothing.
			String strSaved = readStringFromFile();
			parseToGetDataFromString(strSaved);
			int strId = ResUtil.getStringResId(mContext, "str_tip_turn_on_net");
			Toast.makeText(mContext, strId, Toast.LENGTH_LONG).show();
		}
		// Reapplies the current choice, which refreshes the list; the fragment then updates its
		// item counts.
		switchList(mIsBasic);
		if(mFragment != null) {
			mFragment.updateListItemCounts();
		}		
	}

}
