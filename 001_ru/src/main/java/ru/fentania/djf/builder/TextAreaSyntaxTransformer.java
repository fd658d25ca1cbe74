/*
 * Maps a language display name to the style string that the syntax-highlighting text area expects.
 * The table is filled once in a static initializer when the class loads and is only read
 * afterwards, through getRSyntaxStyleType. The class cannot be instantiated and is
 * package-private, so only code in the builder package can look up styles.
 */
package ru.fentania.djf.builder;

import java.util.HashMap;
import java.util.Map;

/**
 * Таблица соответствий между наименованием синтаксиса языка
 * и специальным типом константы, который используется в подсветки синтаксиса.
 * Работает только для класса org.fife.ui.rsyntaxtextarea.RSyntaxTextArea
 */
class TextAreaSyntaxTransformer {

	/**
	 * Keys are the exact display names and lookup is case-sensitive, so "java" finds nothing while
	 * "Java" yields "text/java".
	 */
	private static Map<String, String> map = new HashMap<String, String>();
	static {
		map.put( "ActionScript", "text/actionscript" );
		map.put( "x86 assembler", "text/asm" );
		map.put( "BBCode", "text/bbcode" );
		map.put( "C", "text/c" );
		map.put( "Clojure", "text/clojure" );
		map.put( "C++", "text/cpp" );
		map.put( "C#", "text/cs" );
		map.put( "CSS", "text/css" );
		map.put( "Delphi-Pascal", "text/delphi" );
		map.put( "DTD files", "text/dtd" );
		map.put( "Fortran", "text/fortran" );
		map.put( "Groovy", "text/groovy" );
		map.put( ".htaccess", "text/htaccess" );
		map.put( "HTML", "text/html" );
		map.put( "Java", "text/java" );
		map.put( "JavaScript", "text/javascript" );
		map.put( "JSON", "text/json" );
		map.put( "JSP", "text/jsp" );
		map.put( "LaTeX", "text/latex" );
		map.put( "Lisp", "text/lisp" );
		map.put( "Lua", "text/lua" );
		map.put( "makefiles", "text/makefile" );
		map.put( "MXML", "text/mxml" );
		map.put( "NSIS", "text/nsis" );
		map.put( "Perl", "text/perl" );
		map.put( "PHP", "text/php" );
		map.put( "properties file", "text/properties" );
		map.put( "Python", "text/python" );
		map.put( "Ruby", "text/ruby" );
		map.put( "SAS", "text/sas" );
		map.put( "Scala", "text/scala" );
		map.put( "SQL", "text/sql" );
		map.put( "Tcl", "text/tcl" );
		map.put( "UNIX shell", "text/unix" );
		map.put( "Visual Basic", "text/vb" );
		map.put( "Windows batch", "text/bat" );
		map.put( "XML", "text/xml" );
	}
	
	private TextAreaSyntaxTransformer() {}

	/**
	 * Получить специальный тип константы по наименованию языка.
	 * @param name наименование языка
	 * @return специальный тип константы
	 */
	static String getRSyntaxStyleType( String name ) {
		// Returns null for any name not in the table, including a null name, since HashMap allows
		// a lookup with a null key; callers must handle a missing style.
		return map.get( name );
	}
}
